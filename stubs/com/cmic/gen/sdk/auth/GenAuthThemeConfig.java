package com.cmic.gen.sdk.auth;

import android.view.View;

/**
 * Stand-in for the China Mobile one-click SDK's auth-page theme (SDK not served): the app's own
 * title view and what a tap on the operator's terms does.
 */
public class GenAuthThemeConfig {
    /** Tap on the operator terms of the auth page: operator type 1 CMCC, 2 CUCC, 3 CTCC. */
    public interface GenClauseClickListener {
        void onClick(int operatorType, String title);
    }

    final View authContentView;
    final GenClauseClickListener clauseClickListener;

    public View getAuthContentView() {
        return authContentView;
    }

    public GenClauseClickListener getClauseClickListener() {
        return clauseClickListener;
    }

    private GenAuthThemeConfig(Builder builder) {
        authContentView = builder.authContentView;
        clauseClickListener = builder.clauseClickListener;
    }

    public static class Builder {
        private View authContentView;
        private GenClauseClickListener clauseClickListener;

        public Builder setAuthContentView(View view) {
            authContentView = view;
            return this;
        }

        public Builder setGenClauseClickListener(GenClauseClickListener listener) {
            clauseClickListener = listener;
            return this;
        }

        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig(this);
        }
    }
}
