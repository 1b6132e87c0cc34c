/*
 * Supplies the crop contract for AbsCropImportBaseFragment: an IntentHelper.ACTION_CROP_IMAGE
 * intent with the default category and the input URI as its data.
 */
package com.torleren.util.mediaStore.picture

import android.content.Intent
import android.net.Uri

/**
 * 拍照裁剪导入功能
 */
class TakePhotoCropImportBaseFragment : AbsCropImportBaseFragment() {
    // 父类构造时即会调用，不能依赖本类的字段
    override fun createContract(): AbsCropImportContract = object : AbsCropImportContract() {
        override fun createCropIntent(headImageSelectUri: Uri): Intent {
            return Intent(IntentHelper.ACTION_CROP_IMAGE).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                data = headImageSelectUri
            }
        }
    }
}
