/*
 * Handles a choice in a university list dialog. It records an add_account event and launches the
 * login screen for a new user at that university. The click index selects an entry from the
 * universities array. That entry is passed in a bundle, with an ArgNewUser flag set to true, to a
 * circle-reveal intent that starts from the given coordinates and is launched through the sheet's
 * login launcher.
 */
package ui.profile.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import cz.quadato.university.data.enums.University;
import cz.quadato.university.ui.base.CircleRevealActivity;
import cz.quadato.university.ui.login.LoginActivity;
import cz.quadato.university.ui.profile.switch_.SwitchBottomSheet;

import kotlin.Pair;

import kotlin.jvm.internal.Reflection;

public final class UniversityPickListener implements DialogInterface.OnClickListener {
    public final SwitchBottomSheet sheet;
    public final University[] universities;
    public final int revealX;
    public final int revealY;

    public UniversityPickListener(SwitchBottomSheet sheet, University[] universities, int revealX, int revealY) {
        this.sheet = sheet;
        this.universities = universities;
        this.revealX = revealX;
        this.revealY = revealY;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SwitchBottomSheet sheet = this.sheet;
        University[] universities = this.universities;
        int revealX = this.revealX;
        int revealY = this.revealY;

        // which indexes universities directly, so the array must list entries in the dialog's
        // order. Picking item 1 records universities[1].name() and sends that same enum as
        // ArgUniversity.
        sheet.reportEvent("add_account", "content", universities[which].name());
        ActivityResultLauncher<Intent> loginLauncher = sheet.loginLauncher;
        CircleRevealActivity.Companion companion = CircleRevealActivity.Companion;
        Context context = sheet.requireContext();
        kotlin.reflect.KClass<LoginActivity> loginClass = Reflection.getOrCreateKotlinClass(LoginActivity.class);
        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("ArgNewUser", Boolean.TRUE);
        pairs[1] = new Pair<>("ArgUniversity", universities[which]);
        loginLauncher.launch(companion.newIntent(context, revealX, revealY, loginClass, androidx.core.os.BundleKt.bundleOf(pairs)), null);
    }
}
