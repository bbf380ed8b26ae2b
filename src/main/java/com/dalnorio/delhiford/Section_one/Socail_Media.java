/*
 * Loads the stored dealer's Facebook link, with JavaScript on, into an embedded WebView when a
 * connection is reported; otherwise it hides the WebView and shows a no-internet text.
 * MyWebViewClient keeps clicked links inside the same WebView, and each pause loads the page
 * again.
 */
package com.dalnorio.delhiford.Section_one;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnorio.delhiford.Models.Dealers;
import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.Utility.ApplicationConstants;
import com.dalnorio.delhiford.Utility.Utils;

public class Socail_Media  extends Fragment{

    WebView webView;
    private Dealers dealers;
    String facebookUrl;
    TextView noInternetText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view=inflater.inflate(R.layout.socail_media_new,container,false);
        webView=(WebView)view.findViewById(R.id.web_view123);
        noInternetText = (TextView) view.findViewById(R.id.no_internet_tv);
        dealers = ApplicationConstants.dealers;
        if (Utils.isConnectingToInternet(getContext())) {
            noInternetText.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.setWebViewClient(new MyWebViewClient());
            // Needs ApplicationConstants.dealers to be set; this is read only on the connected
            // path.
            facebookUrl = dealers.getFacebookLink();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(facebookUrl);
        } else {
            noInternetText.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onPause() {
        // Each pause sets the client and JavaScript again and reloads facebookUrl, which is
        // assigned only on the connected path in onCreateView.
        webView.setWebViewClient(new MyWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(facebookUrl);
        super.onPause();
    }

    /**
     * WebViewClient subclass loads all hyperlinks in the existing WebView
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            // When user clicks a hyperlink, load in the existing WebView
            view.loadUrl(urls);
            // Returning true tells WebView that the URL was handled here, so links don't open
            // another app; the loadUrl call above does the navigation.
            return true;
        }
    }
}
