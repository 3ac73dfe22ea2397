/*
 * Activity that adds no code of its own, inheriting all behavior from Capacitor's BridgeActivity.
 */
package com.talsatra.unedeux;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
