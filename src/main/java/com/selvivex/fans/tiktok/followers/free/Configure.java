/*
 * Shows the username from the Intent extra "username" in the title view; the confirmation button
 * then starts hashs with a fresh Intent that carries no extras, so the username is not passed on.
 */
package com.selvivex.fans.tiktok.followers.free;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Configure extends AppCompatActivity {
    private TextView title;
    private Button confirmationFinal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure);
        title = findViewById(R.id.title);
        // If the extra is absent, getStringExtra gives null, and TextView.setText shows empty text
        // for null rather than failing.
        title.setText(getIntent().getStringExtra("username"));
        confirmationFinal = findViewById(R.id.confirmationFinal);
        confirmationFinal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Configure.this, hashs.class);
                Configure.this.startActivity(intent);
            }
        });
    }
}
