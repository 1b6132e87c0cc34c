package mvp

import com.torleren.base.mvp.BasePresenter

/**
 * A component (activity, fragment, dialog) that holds presenters and destroys them with itself.
 */
interface PresenterContainer {

    fun addPresenter(presenter: BasePresenter<*>)
}
