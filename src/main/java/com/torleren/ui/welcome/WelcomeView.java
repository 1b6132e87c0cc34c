package com.torleren.ui.welcome;

import mvp.AwakenContract;

/**
 * 启动页
 */

public interface WelcomeView extends AwakenContract {

}
