/*
 * Gates app start behind an optional biometric check. The boolean preference "pref_biometric"
 * decides whether to check at all, and BiometricManager decides whether weak biometrics are usable
 * on the device. When both hold, a prompt is shown: success forwards to the main screen, and an
 * error closes this activity without forwarding. In every other case the activity forwards to the
 * main screen at once.
 */
package com.welvetia.ifasting.ui.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.welvetia.ifasting.navigation.Navigator;
import com.welvetia.ifasting.utils.edgetoedge.EdgeToEdgeUtil;

import java.util.concurrent.Executor;

public class SplashScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeUtil.applyEdgeToEdgeSupport(this, this,this, false);

        super.onCreate(savedInstanceState);

        BiometricPrompt biometricPrompt = createBiometricPrompt();
        BiometricPrompt.PromptInfo promptInfo = createPromptInfo();

        // A missing key reads as false, so users who never set the preference skip the biometric
        // check.
        boolean pref_biometric = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("pref_biometric", false);

        if(pref_biometric){
            BiometricManager biometricManager = BiometricManager.from(this);
            // Only BIOMETRIC_SUCCESS shows the prompt; any other status, such as no hardware or
            // nothing enrolled, goes straight to the main screen.
            if(biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS){
                biometricPrompt.authenticate(promptInfo);
            }else {
                redirectToMainActivity();
            }
        }else redirectToMainActivity();
    }

    private BiometricPrompt createBiometricPrompt(){
        // The main-thread executor makes the callbacks run on the UI thread, where navigation and
        // finish() are called.
        Executor executor = ContextCompat.getMainExecutor(this);
        BiometricPrompt.AuthenticationCallback callback = new
                BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode,
                                                      @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        // Any error, including a press on the negative "Cancel" button, finishes
                        // the splash without navigating.
                        finish();
                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            @NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        redirectToMainActivity();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A single failed match only calls super, so the prompt stays up for
                        // another try.
                        super.onAuthenticationFailed();
                    }
                };
        return new BiometricPrompt(this, executor, callback);
    }

    private BiometricPrompt.PromptInfo createPromptInfo(){
        // BiometricPrompt requires negative button text when device credentials are not allowed.
        // Turning confirmation off lets passive biometrics succeed without an extra tap.
        return new BiometricPrompt.PromptInfo.Builder()
                        .setTitle("Biometric login")
                        .setSubtitle("Log in using your biometric credential")
                        .setNegativeButtonText("Cancel")
                        .setConfirmationRequired(false)
                        .build();
    }

    /**
     * Finishing after navigating removes the splash from the back stack, so Back does not return
     * to it.
     */
    private void redirectToMainActivity(){
        Navigator.navigateToMainActivity(this);
        finish();
    }

}
