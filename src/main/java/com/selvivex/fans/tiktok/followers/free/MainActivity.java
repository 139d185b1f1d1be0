/*
 * Reads a username from the text field when the submit button is pressed. An empty entry is
 * refused with a toast and the screen stays put. Any other text is passed to Userconfirmation
 * under the "username" extra, which that screen shows and later hands on to Configure.
 */
package com.selvivex.fans.tiktok.followers.free;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    private EditText user;
    private Button submitUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        user = findViewById(R.id.user);
        submitUser = findViewById(R.id.submitUser);
        submitUser.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String username = user.getText().toString();
                // Only an exactly empty string is refused; whitespace such as " " passes and is
                // handed on unchanged.
                if (username.isEmpty()) {
                    Toast.makeText(MainActivity.this, R.string.error_in_user, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(MainActivity.this, Userconfirmation.class);
                // The key must match the one Userconfirmation reads, and Configure later reads the
                // same key from its own Intent.
                intent.putExtra("username", username);
                MainActivity.this.startActivity(intent);
            }
        });
    }
}
