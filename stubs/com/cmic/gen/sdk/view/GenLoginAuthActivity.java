package com.cmic.gen.sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmic.gen.sdk.auth.GenAuthThemeConfig;
import com.cmic.gen.sdk.auth.GenAuthnHelper;

/**
 * Stand-in for the China Mobile one-click SDK's auth page (SDK not served): the app's title view,
 * the masked number, the login button and the operator's terms. The login button closes the page;
 * the token goes out once it is gone, so the screen under it is running again when it arrives.
 */
public class GenLoginAuthActivity extends Activity {
    private static GenLoginAuthActivity showing;
    private boolean authorized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showing = this;
        GenAuthnHelper helper = GenAuthnHelper.getInstance(this);
        GenAuthThemeConfig config = helper.getAuthThemeConfig();
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        if (config != null && config.getAuthContentView() != null) {
            if (config.getAuthContentView().getParent() != null) {
                ((ViewGroup) config.getAuthContentView().getParent()).removeView(config.getAuthContentView());
            }
            page.addView(config.getAuthContentView());
        }
        TextView number = new TextView(this);
        number.setText(helper.getSecurityPhone());
        page.addView(number);
        Button login = new Button(this);
        login.setText("本机号码一键登录");
        login.setOnClickListener(v -> {
            authorized = true;
            finish();
        });
        page.addView(login);
        TextView clause = new TextView(this);
        clause.setText("《中国移动认证服务条款》");
        clause.setOnClickListener(v -> {
            if (config != null && config.getClauseClickListener() != null) {
                // Always reports operator type 1 and this title, whatever the SIM's carrier; the
                // library passes the carrier in use.
                config.getClauseClickListener().onClick(1, "中国移动认证服务条款");
            }
        });
        page.addView(clause);
        setContentView(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (showing == this) {
            showing = null;
        }
        if (authorized) {
            GenAuthnHelper.getInstance(this).authorize();
        }
    }

    public static void finishShowing() {
        if (showing != null) {
            showing.finish();
        }
    }
}
