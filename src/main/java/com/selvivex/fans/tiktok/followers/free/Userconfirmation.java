/*
 * Shows the username passed in the launching intent and offers two ways on. Confirm forwards that
 * name to Configure under the same "username" key, and Change user goes back to MainActivity. The
 * confirm button and the name label are only set up when the intent carries extras.
 */
package com.selvivex.fans.tiktok.followers.free;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Userconfirmation extends AppCompatActivity {
    private Button confirmUser;
    private String user;
    private TextView userintroduced;
    private TextView changeUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_confirmation);
        // The name arrives under "username"; a bundle without that key yields null, which is then
        // shown and forwarded as-is.
        Bundle extras = getIntent().getExtras();
        // With no extras the label stays at its layout text and the confirm button gets no
        // listener, so tapping it does nothing.
        if (extras != null) {
            userintroduced = findViewById(R.id.userintroduced);
            this.user = extras.getString("username");
            userintroduced.setText(this.user);
            this.confirmUser = findViewById(R.id.confirmuser);
            this.confirmUser.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent startModule = new Intent(Userconfirmation.this, Configure.class);
                    startModule.putExtra("username", Userconfirmation.this.user);
                    Userconfirmation.this.startActivity(startModule);
                }
            });
        }
        // Wired outside the extras check, so returning to MainActivity works even when no username
        // was passed.
        changeUser= findViewById(R.id.userchange);
        changeUser.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Userconfirmation.this, MainActivity.class);
                Userconfirmation.this.startActivity(intent);

            }

        });

    }
}
