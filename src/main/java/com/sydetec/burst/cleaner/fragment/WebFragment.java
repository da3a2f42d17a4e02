/*
 * Shows a web page from the url argument in a WebView with JavaScript and DOM storage enabled. Web
 * links load in place, mailto links open an email composer, and other schemes go to whatever app
 * handles them. When the host is a WebActivity it drives that activity's progress bar. Pages can
 * call a Bridge object to show a toast and close the screen. navigateBack lets the host step back
 * through page history before finishing.
 */
package com.sydetec.burst.cleaner.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.activity.WebActivity;
import com.sydetec.burst.cleaner.databinding.WebViewBindingBase;
import com.sydetec.suandroidbase.utils.ToastUtil;

public class WebFragment extends BaseFragment {

    private WebView webView;
    private WebViewBindingBase binding;
    private String url;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("param_url");
        }
    }

    @Nullable
    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // webView is set here and used by onViewCreated and by the lifecycle methods below.
        binding = (WebViewBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_web, container, false);
        webView = binding.webView;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resets the host's progress to 0 at the start of each page; hosts other than
                // WebActivity get no progress updates.
                if (getActivity() instanceof WebActivity) {
                    ((WebActivity) getActivity()).showProgress(0);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The recipient parsed from the link goes into EXTRA_EMAIL of a SENDTO intent
                // whose data is the bare mailto: scheme; a toast reports when no app can take it.
                if (url.startsWith("mailto:")) {
                    MailTo mailTo = MailTo.parse(url);
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
                    if (emailIntent.resolveActivity(view.getContext().getPackageManager()) != null) {
                        startActivity(emailIntent);
                    } else {
                        ToastUtil.show(view.getContext().getResources().getString(R.string.no_email));
                    }
                    return true;
                } else if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // Non-web schemes are handed to other apps.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // A tel: link, for example, becomes an ACTION_VIEW intent; component and
                    // selector are cleared and NEW_TASK starts it in its own task. If nothing
                    // resolves, the link is dropped without notice, but true is still returned so
                    // the WebView does not try to load it.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                        startActivity(intent);
                    }
                    return true;
                } else {
                    // Only http and https links reach this branch; false lets the WebView load
                    // them itself.
                    return false;
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (getActivity() instanceof WebActivity) {
                    ((WebActivity) getActivity()).updateProgress(newProgress);
                }
            }
        });

        // Pages reach JsBridge as window.Bridge, and only its @JavascriptInterface methods can be
        // called from script.
        webView.addJavascriptInterface(new JsBridge(), "Bridge");

        webView.loadUrl(url);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field makes later navigateBack calls return false instead of touching a
        // destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Returns true only when it stepped back in page history. Otherwise, with a live WebView, it
     * finishes the host activity and still returns false.
     */
    public boolean navigateBack(boolean allowWebBack) {
        if (webView == null) {
            return false;
        }
        if (allowWebBack && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        getActivity().finish();
        return false;
    }

    @Nullable
    @Override
    public String getLabel() {
        // The label is non-empty and needsTracking is not overridden, so BaseFragment logs it as a
        // page view on each resume.
        return "Wap";
    }

    public class JsBridge {

        // Shows the message from the page and closes the screen.
        @JavascriptInterface
        public void alert(String title, String message) {
            // The title argument is not shown; only the message appears.
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }
}
