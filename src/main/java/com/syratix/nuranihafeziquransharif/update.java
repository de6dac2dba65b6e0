package com.syratix.nuranihafeziquransharif;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by home and pdf when the remote "uapdate/status" asks for it. Its button opens this app's
 * store listing.
 */
public class update extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        findViewById(R.id.update_button).setOnClickListener(view -> startActivity(new Intent(
                Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))));
    }
}
