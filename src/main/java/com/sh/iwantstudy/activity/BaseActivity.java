package com.sh.iwantstudy.activity;

import com.sh.iwantstudy.senior.SeniorBaseCompatActivity;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

/**
 * Base of the older screens (presenter/model built by the screen itself): SeniorBaseCompatActivity
 * sets the layout of getLayoutId(), binds the views, registers the screen in AppManager, calls
 * init() and gives the loading and token-invalid dialogs; no presenter/model is built here.
 */
public abstract class BaseActivity extends SeniorBaseCompatActivity<SeniorBasePresenter, SeniorOkHttpBaseModel> {
}
