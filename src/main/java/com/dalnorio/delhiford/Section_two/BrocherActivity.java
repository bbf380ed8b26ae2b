/*
 * Shows a car brochure PDF in a full-screen WebView through Google's embedded document viewer,
 * choosing the file from the carname extra.
 */
package com.dalnorio.delhiford.Section_two;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class BrocherActivity extends AppCompatActivity {

    String pdfUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String modelName = (String) bundle.get("carname");
            // Only mustang has a file; any other name, or no extras at all, leaves pdfUrl null,
            // which the concatenation below turns into the text null.
            switch (modelName) {
                case "mustang":
                    pdfUrl = "http://www.dealer.example/files/BR_mustang.pdf";
                    break;
            }
        }
        webView.loadUrl("http://drive.google.com/viewerng/viewer?embedded=true&url=" + pdfUrl);
        setContentView(webView);
    }


}
