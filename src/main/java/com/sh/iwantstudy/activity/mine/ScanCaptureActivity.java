package com.sh.iwantstudy.activity.mine;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scanner that IntentIntegrator opens
 * (setCaptureActivity) to read the login code of the web backend; the ZXing capture screen, its
 * result goes back through IntentIntegrator.parseActivityResult.
 */
public class ScanCaptureActivity extends CaptureActivity {
}
