package mvp

/**
 * The view side of a [com.torleren.base.mvp.BasePresenter]: every screen contract extends it.
 */
interface AwakenContract
