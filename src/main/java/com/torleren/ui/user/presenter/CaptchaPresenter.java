/*
 * Base presenter that sends a verification code to a mobile number and caches the token the server
 * returns, so that subclasses can submit it with the typed code in a later request. sendCaptcha
 * stores the token as a side effect before switching to the main thread. It then rewraps the
 * string result as an Object result for callers.
 */
package com.torleren.ui.user.presenter;

import androidx.annotation.CheckResult;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.base.mvp.BasePresenter;
import com.torleren.bean.result.NetResult;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.UserAccountApi;

import mvp.AwakenContract;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 抽取发送验证码、缓存CaptchaToken等逻辑。
 */
public class CaptchaPresenter<Contract extends AwakenContract> extends BasePresenter<Contract> {

    public final UserAccountApi captchaRepository;

    @Deprecated
    public volatile String captchaToken;

    public CaptchaPresenter(LifecycleOwner lifecycleOwner, Contract contract) {
        super(lifecycleOwner, contract);
        this.captchaRepository = AppServiceLocator.getUserAccountApi();
    }

    @CheckResult
    public Single<NetResult<Object>> sendCaptcha(String mobile) {
        // @CheckResult marks the returned Single as something the caller must use.
        return captchaRepository.checkCodeLegacy(mobile)
                .compose(NetResultRxUtil.netResultTransformer())
                .doOnSuccess(netResult -> saveCaptchaToken(netResult))
                .observeOn(AndroidSchedulers.mainThread())
                .map(CaptchaPresenter::toObjectResult);
    }

    private void saveCaptchaToken(NetResult<String> netResult) throws Exception {
        this.captchaToken = netResult.getContent();
    }

    // 转换为 NetResult<Object>
    public static NetResult<Object> toObjectResult(NetResult<String> result) throws Exception {
        // Copies status, message and content into a new object, so the type becomes
        // NetResult<Object>.
        return new NetResult<>(result.getStatus(), result.getMessage(), result.getContent());
    }

    @Deprecated
    public String getCaptchaToken() {
        return captchaToken;
    }
}
