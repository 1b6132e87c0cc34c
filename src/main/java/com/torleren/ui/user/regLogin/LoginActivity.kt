package com.torleren.ui.user.regLogin

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The regular login page that the login gateway opens (route "/user/loginImpl"): phone and captcha, or
 * phone and password, and the third-party logins. All of its work is [BaseLoginActivity]'s.
 */
@Route(path = "/user/loginImpl")
class LoginActivity : BaseLoginActivity()
