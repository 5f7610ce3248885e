package com.Telsalor.aircraft;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The info page that SecongPage's privacy link opens: the app's privacy note.
 */
public class InfoPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);
    }
}
