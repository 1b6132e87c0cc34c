/*
 * Returns a new DlnaViewModel on every call and serves as the ViewModel creator in
 * resumeDlnaService.
 */
package com.torleren.ui.videoPlayer.videoDetail.installer

import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel

internal object ResumeDlnaViewModelCreator : () -> DlnaViewModel {

    override fun invoke(): DlnaViewModel = DlnaViewModel()

}
