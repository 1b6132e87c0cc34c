package com.torleren.ui.welcome;

import contract.AwakenContract;

/**
 * 启动页
 */

public interface WelcomeView extends AwakenContract {

}
