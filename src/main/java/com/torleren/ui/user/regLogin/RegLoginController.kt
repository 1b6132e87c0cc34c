/*
 * Runs the login screen's view logic: it toggles the form between captcha mode and password mode,
 * shows or hides the third-party login buttons and the collapsible panel that holds them, gates
 * every login action on the agreement checkbox, and plays a background video that it first copies
 * out of the assets. All handlers share the one binding. `updateModeViews` is the main switch: it
 * sets the form fields, then calls `applyLoginLayout`, which calls `applyLoginState`. It also
 * rebinds the submit button to `onSubmitClick`, which hands off to `loginClickListener` or
 * `captchaClickListener`. The `init` block wires every listener and ends by drawing captcha mode
 * without animation.
 */
package com.torleren.ui.user.regLogin

import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.AppConstants
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityLoginBinding
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.ui.user.presenter.ThirdLoginPresenter
import com.torleren.util.ActivityUtils
import com.torleren.util.PowerSaveModeUtil
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.clearText
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.ToastUtil
import com.torleren.view.WindowInsetsPadding
import com.torleren.viewModel.isEmpty
import com.torleren.viewModel.setImageTintRes
import com.torleren.widget.CheckableImageButton
import com.torleren.widget.SimpleTextWatcher
import kotlin.io.copyTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Drives the login screen: switching between captcha and password mode,
 * the third-party login buttons, the agreement links and the background video.
 */
internal class RegLoginController(
    private val activity: FragmentActivity,
    private val binding: ActivityLoginBinding,
    private val presenter: ThirdLoginPresenter
) {

    /**
     * Invoked by the submit button in password mode once the input has been checked.
     */
    var loginClickListener: View.OnClickListener? = null

    /**
     * Invoked by the submit button in captcha mode once the input has been checked.
     */
    var captchaClickListener: View.OnClickListener? = null

    /**
     * Set before a third-party login is started: true for [ThirdLoginPresenter.loginWithWechat],
     * false for the other providers.
     */
    var captchaMode: Boolean = false

    /**
     * Whether the current channel offers its own login.
     */
    private val channelLoginEnabled: Boolean =
        ProductFlavorsProxy.channelFeature is ChannelFlavorFeaturesInterface.Login

    /**
     * Fades the alpha of the panel background.
     */
    private val fadeAnimator = ValueAnimator().apply {
        // The update listener receives Int values because the start and end values are always set
        // through `setIntValues`.
        addUpdateListener(this@RegLoginController::onFadeUpdate)
        duration = 300
    }

    private fun onFadeUpdate(valueAnimator: ValueAnimator) {
        binding.vMorePanel.background.alpha = valueAnimator.animatedValue as Int
    }

    /**
     * Everything here runs once, at construction, so views, flavor features and the policy flag
     * are read only at that moment.
     */
    init {

        WindowInsetsPadding.applyTopMarginInsets(binding.ivBack)


        // Copy the bundled background video off the main thread, then play it
        activity.coroutineScope.launch {
            // The asset copy runs inside `withContext(Dispatchers.IO)`, so `play` receives the
            // finished file path only after the copy returns; the two function references are
            // passed as `play`'s callbacks.
            binding.bgVideo
                .play(withContext(Dispatchers.IO) { copyBackgroundVideo(activity) },
                    ::resetBannerBackground,
                    ::doNothing
                )
        }

        // Mutate so that alpha changes do not affect other users of the drawable
        binding.vMorePanel.background = binding.vMorePanel.background.mutate()

        binding.ivBack.setOnClickListener(::onBackClick)
        // Each clear button and the visibility toggle show only while their field has text, and
        // they update as the user types.
        binding.ivPhoneClear.watchEditorNotEmpty(binding.etPhone)
        binding.ivPhoneClear.setOnClickListener {
            clearPhoneInput(binding, it)
        }
        binding.ivPasswordClear.watchEditorNotEmpty(binding.etPassword)
        binding.ivPasswordClear.setOnClickListener {
            clearPasswordInput(binding, it)
        }
        binding.cbPasswordVisible.watchEditorNotEmpty(binding.etPassword)
        binding.cbPasswordVisible.setOnCheckedChangeListener { checkableImageButton, isChecked ->
            onPasswordVisibilityChanged(binding, checkableImageButton, isChecked)
        }
        // The tint is applied through a color resource, so the icon's tint can follow the button's
        // checked state.
        setImageTintRes(binding.cbPasswordVisible, R.color.cb_password_tint)

        bindModeListeners()

        // `getFeatureBtnInfo` may return null, and then the channel button keeps its layout
        // drawable; when the channel offers no login, the button is removed from the layout.
        if (channelLoginEnabled) {
            ProductFlavorsProxy.channelFeature
                .getFeatureBtnInfo(ChannelFlavorFeaturesInterface.Login::class.java)?.applyDrawableTop(binding.tvChannelLogin)
        } else {
            binding.tvChannelLogin.visibility = View.GONE
        }

        // The listener is attached only while the policy is not yet agreed. After that, checking the
        // box records the agreement and unchecking sets the flag again.
        if (ActivityUtils.isFlagSet(activity, "norEvent_PolicyDeclare")) {
            binding.cbEula.setOnCheckedChangeListener(this::onPolicyCheckedChanged)
        }
        // Without LinkMovementMethod the ClickableSpans below would draw but never receive clicks.
        binding.tvEula.movementMethod = LinkMovementMethod.getInstance()
        binding.tvEula.text = SpannableStringBuilder().apply {
            append("已阅读并同意")
            // This overload of append attaches the span to just the appended text, so only the
            // bracketed title is clickable.
            append("《用户服务协议》", object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter.getInstance()
                        .build("/view/baseWebView")
                        .withString("url", "http://www.service.example/fuwutiaokuan.html?disableShare=1")
                        .withString("title", activity.getString(R.string.regLogin_EULA))
                        .navigation()
                }

                // Overriding without calling super replaces the default link styling, so the span
                // gets this fixed color and no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = 0xFFBE8DFF.toInt()
                }
            }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append("和")
            append("《隐私政策》", object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter.getInstance()
                        .build("/view/baseWebView")
                        .withString("url", UrlConstants.POLICY_URL)
                        .withString("title", activity.getString(R.string.regLogin_policy))
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = 0xFFBE8DFF.toInt()
                }
            }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.tvSwitchMode.setOnClickListener {
            onModeSwitchClick(binding, it)
        }
        // The screen starts in captcha mode, and the layout jumps to that state with no animation.
        updateModeViews(false, false)
    }

    private fun onBackClick(viewClicked: View) {
        activity.finish()
    }

    private fun clearPhoneInput(binding: ActivityLoginBinding, it: View) {
        binding.etPhone.setText(null)
    }

    private fun clearPasswordInput(binding: ActivityLoginBinding, view: View) {
        binding.etPassword.setText(null)
    }

    private fun onPasswordVisibilityChanged(binding: ActivityLoginBinding, button: CheckableImageButton, isPasswordVisible: Boolean) {
        // Toggling between the visible-password and password variations shows or masks the typed
        // characters.
        binding.etPassword.inputType =
            if (isPasswordVisible) (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) else (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
    }

    private fun onPolicyCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Checking the box reports the event, and unchecking sets the flag again.
        if (isChecked) ActivityUtils.onEvent(activity, "norEvent_PolicyDeclare")
        else ActivityUtils.setEventFlag(activity, "norEvent_PolicyDeclare")
    }

    private fun onModeSwitchClick(binding: ActivityLoginBinding, it: View) {
        // The mode is read from the view rather than stored, so a hidden password field means
        // switching into password mode, and a visible one means switching back to captcha mode.
        updateModeViews(binding.etPassword.visibility != View.VISIBLE)
    }

    /**
     * The checks run in a fixed order, and the first failure shows its toast and stops: phone,
     * then password (only when isVerifyMode), then the agreement.
     */
    private fun onSubmitClick(binding: ActivityLoginBinding, isVerifyMode: Boolean, view: View) {
        if (binding.etPhone.isEmpty) {
            ToastUtil.show(activity, R.string.regLogin_loginNoPhone)
            return
        }

        if (isVerifyMode && binding.etPassword.isEmpty) {
            ToastUtil.show(activity, R.string.regLogin_loginNoPassword)
            return
        }

        if (!binding.cbEula.isChecked) {
            // When the agreement is unchecked, the phone field is cleared before the toast is
            // shown.
            clearText(binding.etPhone)
            ToastUtil.show(activity, R.string.regLogin_needEula)
            return
        }

        // Input is complete and the agreement is accepted
        if (isVerifyMode) {
            loginClickListener?.onClick(view)
        } else {
            captchaClickListener?.onClick(view)
        }
    }

    private fun onLoginModeToggle(binding: ActivityLoginBinding, it: View) {
        // The checkbox's new checked state is passed as isVerifyMode: checked hides the
        // third-party buttons, turns the panel opaque and flips the arrow.
        applyLoginState(binding.cbMoreLogin.isChecked, true)
    }

    private fun onChannelLoginClick(binding: ActivityLoginBinding, it: View) {
        if (binding.cbEula.isChecked) {
            // `captchaMode` is written before the presenter call, so whatever runs after the login
            // can read which provider type started it.
            captchaMode = false
            presenter.loginWithChannel(activity)
        } else {
            ToastUtil.show(activity, R.string.regLogin_needEula)
        }
    }

    private fun onWechatLoginClick(binding: ActivityLoginBinding, it: View) {
        if (binding.cbEula.isChecked) {
            captchaMode = true
            presenter.loginWithWechat(activity)
        } else {
            ToastUtil.show(activity, R.string.regLogin_needEula)
        }
    }

    private fun onWeiboLoginClick(binding: ActivityLoginBinding, it: View) {
        if (binding.cbEula.isChecked) {
            captchaMode = false
            presenter.loginWithWeibo(activity)
        } else {
            ToastUtil.show(activity, R.string.regLogin_needEula)
        }
    }

    private fun onQqLoginClick(binding: ActivityLoginBinding, it: View) {
        if (binding.cbEula.isChecked) {
            captchaMode = false
            presenter.loginWithQq(activity)
        } else {
            ToastUtil.show(activity, R.string.regLogin_needEula)
        }
    }

    fun pauseBackgroundVideo() {
        // Calls the video view's release with true, as opposed to setBackgroundPlaying, which only
        // starts or pauses the video.
        binding.bgVideo.release(true)
    }

    fun setBackgroundPlaying(isVideoVisible: Boolean) {
        if (isVideoVisible) {
            binding.bgVideo.start()
        } else {
            binding.bgVideo.pause()
        }
    }

    /**
     * Example: when isVerifyMode is false in a package listed in LITE_PACKAGE_NAMES, WeChat stays
     * visible while QQ and Weibo are hidden, and the channel button shows only if
     * channelLoginEnabled.
     */
    fun applyLoginState(isVerifyMode: Boolean, animate: Boolean) {
        val hideChannelLogin = (isVerifyMode || !channelLoginEnabled)
        val hideStrip = isVerifyMode || AppConstants.LITE_PACKAGE_NAMES.contains(activity.packageName)

        binding.tvChannelLogin.setVisibility(if (hideChannelLogin) View.GONE else View.VISIBLE)
        binding.ivWechat.setVisibility(if (isVerifyMode) View.GONE else View.VISIBLE)
        binding.ivQq.setVisibility(if (hideStrip) View.GONE else View.VISIBLE)
        binding.ivWeibo.setVisibility(if (hideStrip) View.GONE else View.VISIBLE)

        if (animate && !PowerSaveModeUtil.isPowerSaveMode(activity)) {
            binding.ivMoreArrow.animate()
                .scaleY(if (isVerifyMode) -1f else 1f)
                .setDuration(300)
                .start()

            // Cancelling first and starting from the current alpha lets a reversal partway through
            // continue smoothly. For example, at alpha 120 a switch to false fades 120→0 over 300
            // ms instead of jumping to 255.
            fadeAnimator.cancel()
            fadeAnimator.setIntValues(binding.vMorePanel.background.alpha, if (isVerifyMode) 255 else 0)
            fadeAnimator.start()
        } else {
            binding.ivMoreArrow.animate().cancel()
            fadeAnimator.cancel()
            binding.ivMoreArrow.scaleY = if (isVerifyMode) -1f else 1f
            binding.vMorePanel.background.alpha = if (isVerifyMode) 255 else 0
        }
    }

    fun applyLoginLayout(isVerifyMode: Boolean, animate: Boolean) {
        // The state is first reset with false, which shows the buttons allowed by channel and
        // package and makes the panel transparent; the lines below then apply isVerifyMode on top
        // of that.
        applyLoginState(false, animate)

        val hideChannelLogin = (isVerifyMode || !channelLoginEnabled)
        val hideStrip = isVerifyMode || AppConstants.LITE_PACKAGE_NAMES.contains(activity.packageName)
        // In password mode the WeChat button and every part of the "more login" panel are hidden
        // together.
        val forceHide = isVerifyMode

        binding.tvChannelLogin.setVisibility(if (hideChannelLogin) View.GONE else View.VISIBLE)
        binding.ivWechat.setVisibility(if (forceHide) View.GONE else View.VISIBLE)
        binding.ivQq.setVisibility(if (hideStrip) View.GONE else View.VISIBLE)
        binding.ivWeibo.setVisibility(if (hideStrip) View.GONE else View.VISIBLE)
        binding.cbMoreLogin.setVisibility(if (forceHide) View.GONE else View.VISIBLE)
        binding.ivMoreArrow.setVisibility(if (forceHide) View.GONE else View.VISIBLE)
        binding.tvMoreLogin.setVisibility(if (forceHide) View.GONE else View.VISIBLE)
        binding.vMoreDivider.setVisibility(if (forceHide) View.GONE else View.VISIBLE)
        binding.vMorePanel.setVisibility(if (forceHide) View.GONE else View.VISIBLE)
    }

    /**
     * animate defaults to true, so a mode switch made from a click animates, while the first call
     * in init passes false.
     */
    fun updateModeViews(isVerifyMode: Boolean, animate: Boolean = true) {
        binding.tvSwitchMode.setText(
            if (isVerifyMode) R.string.regLogin_usePhone else R.string.regLogin_usePassword
        )
        binding.etPassword.visibility = if (isVerifyMode) View.VISIBLE else View.GONE
        // The visibility toggle and the clear button appear only in password mode when the
        // password field already has text.
        binding.cbPasswordVisible.visibility = if (isVerifyMode && !binding.etPassword.isEmpty) View.VISIBLE else View.GONE
        binding.ivPasswordClear.visibility = if (isVerifyMode && !binding.etPassword.isEmpty) View.VISIBLE else View.GONE
        binding.tvSubmit.text = activity.getString(
            if (isVerifyMode) R.string.regLogin_login else R.string.regLogin_getCaptcha
        )
        binding.tvForgotPassword.visibility = if (isVerifyMode) View.VISIBLE else View.GONE
        binding.llForm.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).verticalBias = if (isVerifyMode) 1f else .0f
        }
        applyLoginLayout(isVerifyMode, animate)

        // The submit listener is replaced on every call, so the isVerifyMode it captures always
        // matches the mode drawn last.
        binding.tvSubmit.setOnClickListener {
            onSubmitClick(binding, isVerifyMode, it)
        }
    }

    private fun doNothing() {}

    private fun resetBannerBackground() {
        // Clears the view's background and turns on looping for the video view when one exists.
        binding.bgVideo.background = null
        binding.bgVideo.videoView?.setLooping(true)
    }

    /**
     * Public, and it sets listeners only, so calling it again replaces the handlers without
     * stacking duplicates.
     */
    fun bindModeListeners() {
        binding.cbMoreLogin.setOnClickListener { onLoginModeToggle(binding, it) }
        binding.tvChannelLogin.setOnClickListener { onChannelLoginClick(binding, it) }
        binding.ivWechat.setOnClickListener { onWechatLoginClick(binding, it) }
        binding.ivWeibo.setOnClickListener { onWeiboLoginClick(binding, it) }
        binding.ivQq.setOnClickListener { onQqLoginClick(binding, it) }
    }

    /**
     * Shows this view only while none of the given editors is empty.
     */
    fun View.watchEditorNotEmpty(vararg editors: EditText): TextWatcher =
        {
            val allFilled = editors.all { !it.isEmpty }
            this@watchEditorNotEmpty.visibility = if (allFilled) View.VISIBLE else View.GONE
        }.run {
            // The visibility check runs once right away, so the view matches any text already
            // present before the first edit.
            invoke()
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    invoke()
                }
            }.also {
                // One watcher instance is shared by all the editors, and any of them changing
                // re-checks the whole set; it is returned so a caller can remove it later.
                editors.forEach { editText ->
                    editText.addTextChangedListener(it)
                }
            }
        }

    /**
     * Copies the bundled background video into the cache directory once and returns its path.
     */
    private fun copyBackgroundVideo(context: Context) = with(File(context.cacheDir, "bg_login.mp4")) {
        // Once the file exists under its final name, later calls skip the copy and return its path
        // directly.
        if (exists()) return@with path
        // The asset is written to a temporary name first, so the final name only ever refers to a
        // file that was fully written.
        val tmp = File(context.cacheDir, "bg_login.mp4.tmp")
        context.assets.open("bg_login.mp4").use { input ->
            FileOutputStream(tmp).use { output -> input.copyTo(output) }
        }
        // The rename puts the finished copy in place under the final name.
        tmp.renameTo(this)
        path
    }
}
