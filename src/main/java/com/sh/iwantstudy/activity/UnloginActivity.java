/*
 * Screen for a guest who tries a feature that needs a login. Its button starts
 * UserInterfaceActivity for a result with justLogin set, and a successful login is passed back as
 * RESULT_OK before this screen closes.
 */
package com.sh.iwantstudy.activity;

import android.content.Intent;
import android.view.View;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.view.NavigationBar;

/**
 * 未登录提示页 (opened wherever a guest uses a feature that needs a
 * session). "登录/注册" opens the login screen as justLogin; after a login the guest is back on the
 * screen they came from.
 */
public class UnloginActivity extends BaseActivity {
    /**
     * Request code that onActivityResult checks to recognise the login result.
     */
    private static final int REQUEST_LOGIN = 13;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unlogin;
    }

    @Override
    protected void init() {
        NavigationBar navbar = (NavigationBar) findViewById(R.id.navbar);
        navbar.setTitle("未登录");
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes without setting a result, so the caller sees RESULT_CANCELED.
                finish();
            }
        });
        findViewById(R.id.btn_unlogin_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UnloginActivity.this, UserInterfaceActivity.class);
                intent.putExtra("justLogin", true);
                startActivityForResult(intent, REQUEST_LOGIN);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer to this request closes the screen; a cancelled login leaves the guest
        // here to try again.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
