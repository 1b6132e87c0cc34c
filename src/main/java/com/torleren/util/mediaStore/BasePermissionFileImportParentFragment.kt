/*
 * Runs the actual import in a child fragment once permission is granted, and forwards the child's
 * result to this fragment's own caller.
 */
package com.torleren.util.mediaStore

/**
 * 通过子Fragment完成文件导入的Fragment，拥有权限获取能力
 */
abstract class BasePermissionFileImportParentFragment<T>(requestPermission: Array<String>) :
    BasePermissionFileImportFragment<T>(requestPermission) {

    /**
     * 在权限授予时添加实现Fragment，由它获取文件并回传结果
     */
    override fun launchFileChooseImpl() {
        val implFragment = createImplFragment() ?: return deliverResult(null)
        // Routing the child's result through deliverResult makes this fragment report to its
        // caller and pop itself as well.
        implFragment.callback = ::deliverResult
        childFragmentManager.beginTransaction().add(implFragment, "implFragment").commit()
    }

    /**
     * 创建Impl Fragment，子类可以返回null而代表用户取消
     */
    abstract fun createImplFragment(): BaseFileImportFragment<T>?
}
