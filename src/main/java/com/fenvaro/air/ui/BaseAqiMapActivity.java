package com.fenvaro.air.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The full air-quality map screen, opened from AqiMapHolder with the extras "LAT", "LNG" and
 * "isLight".
 */
public class BaseAqiMapActivity extends AppCompatActivity {
}
