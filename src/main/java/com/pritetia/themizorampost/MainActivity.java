/*
 * Shows one page of today's newspaper as an image in a WebView and lets the user step through the
 * pages. The page number is shared state: the left and right handlers keep it within 1 to 15 and
 * reload, and GetNewsPaperPage combines it with the current date to build the URL. onCreate starts
 * the ads SDK, loads a banner and shows page 1, and a third handler opens an external link.
 */
package com.pritetia.themizorampost;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Calendar;
import java.util.TimeZone;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity {
    /**
     * One-based page index; it starts at the first page and the click handlers keep it between 1
     * and 15.
     */
    int page = 1;
    WebView wb;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its custom fonts to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    // Builds the page image URL as .../pages/ddMMyyyy/mp_page_N.gif for today's date in IST
    String GetNewsPaperPage(){
        // A fixed +05:30 offset makes the date ignore the device's zone; for example, 20:00 UTC
        // already falls on the next day here.
        TimeZone tz = TimeZone.getTimeZone("GMT+05:30");
        Calendar calendar = Calendar.getInstance(tz);
        int day_int = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so March comes back as 2 and becomes 3.
        int month_int = calendar.get(Calendar.MONTH) + 1;
        int year_int = calendar.get(Calendar.YEAR);
        String full_url = "http://epaper.example/pages/";
        // Zero-padding gives day 5 and month 3 the text "0503".
        full_url += String.format("%02d", day_int);
        full_url += String.format("%02d",month_int);
        full_url += year_int + "/";
        full_url += "mp_page_"+page+".gif";
        return full_url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies before any views are inflated.
        setTheme(R.style.maintheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(this,new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        wb = findViewById(R.id.webview);
        wb.getSettings().setBuiltInZoomControls(true);
        try{
            // A failure here only logs a stack trace and leaves the WebView empty.
            wb.loadUrl(GetNewsPaperPage());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void LeftClick(View v){
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.abc_popup_enter);
        v.startAnimation(myAnim);
        // At page 1 the page stays 1 but still reloads, and any value below 1 is reset to 1.
        if(page<=1){
            page = 1;
        }else {
            page = page-1;
        }
        wb.loadUrl(GetNewsPaperPage());
    }

    public void RightClick(View v){
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.abc_popup_enter);
        v.startAnimation(myAnim);
        // At page 15 the page stays 15 and reloads.
        if(page>=15){
            page = 15;
        }else {
            page= page +1 ;
        }
        wb.loadUrl(GetNewsPaperPage());
    }
    public void TasClick(View v){
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.abc_popup_enter);
        v.startAnimation(myAnim);
        // ACTION_VIEW hands the URL to whatever app handles it, usually a browser.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://catalog.example"));
        startActivity(browserIntent);
    }
}
