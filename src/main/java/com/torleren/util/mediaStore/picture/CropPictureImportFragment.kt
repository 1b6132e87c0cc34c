package com.torleren.util.mediaStore.picture

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.torleren.util.mediaStore.BaseFileImportFragment

/**
 * Picks a picture from the device (the system content picker, images only) and delivers its Uri; null when
 * the user cancels. Called only by the head-image preference.
 */
class CropPictureImportFragment : BaseFileImportFragment<Uri>() {

    private val pickLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        deliverResult(it)
    }

    override fun startImport() {
        pickLauncher.launch("image/*")
    }

    companion object {
        private const val KEY_SOURCE = "source"

        /** @param source where the picture comes from (0: the device's pictures). */
        @JvmStatic
        fun newInstance(source: Int): CropPictureImportFragment =
            CropPictureImportFragment().apply { arguments = bundleOf(KEY_SOURCE to source) }
    }
}
