/*
 * Tests the first-run path, whose progress MyPreferences records: choosing a language, walking the
 * intro slides, and accepting or declining the terms. Each test reads the flags back through a
 * MyPreferences built on the same application. setUp empties Constants.ADS_VALUES and makes
 * English the default locale, so neither the ad values nor the locale carry over from an earlier
 * test.
 */
package com.app.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.app.wifianalyzer.Activity.ActivityTerms;
import com.app.wifianalyzer.Activity.Activity_IntroSlide;
import com.app.wifianalyzer.Activity.Activity_Language;
import com.app.wifianalyzer.Activity.Activity_Main;
import com.app.wifianalyzer.Utils.Constants;
import com.app.wifianalyzer.Utils.MyPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The language, the intro slides and the terms. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private MyPreferences preferences;

    @Before
    public void setUp() {
        preferences = new MyPreferences(RuntimeEnvironment.getApplication());
        Constants.ADS_VALUES.clear();
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void choosingALanguageStoresItAndTheIntroRunsInIt() throws Exception {
        Activity language = AppFlow.start(Activity_Language.class);
        // Picking Indonesian stores that a language was chosen, finishes this screen, and starts
        // the intro in that locale.
        language.findViewById(R.id.acLanguage_btnIndonesian).performClick();
        AppFlow.idle();

        assertTrue(preferences.isLanguageSelected());
        assertTrue(language.isFinishing());
        Activity intro = AppFlow.next();
        assertTrue(intro instanceof Activity_IntroSlide);
        // Both sides of this check go through Locale.getLanguage, so the result does not depend on
        // which code Java uses for Indonesian.
        assertEquals(new Locale("in").getLanguage(),
                intro.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void languageFromTheMenuLeadsOnToMainOrTerms() throws Exception {
        AppFlow.loadRemoteConfig();
        preferences.setLanguageSelected(true);
        preferences.setFirstTimeLaunch(false);
        Activity main = AppFlow.start(Activity_Main.class);
        // Tapping the language view opens a popup, and its item with the same id, R.id.language,
        // is clicked; Main then finishes.
        AppFlow.tap(main.findViewById(R.id.language));
        AppFlow.clickPopupItem(R.id.language);
        assertTrue(main.isFinishing());

        Activity language = AppFlow.next();
        // The privacy policy has not been accepted yet, so choosing German leads to the terms.
        language.findViewById(R.id.acLanguage_btnGerman).performClick();
        AppFlow.idle();
        assertTrue(AppFlow.next() instanceof ActivityTerms);

        // Once the policy is accepted, choosing a language goes straight to Main.
        preferences.setPrivacyPolicyAccepted(true);
        AppFlow.start(Activity_Language.class).findViewById(R.id.acLanguage_btnEnglish).performClick();
        AppFlow.idle();
        assertTrue(AppFlow.next() instanceof Activity_Main);
    }

    @Test
    public void nextWalksTheSlidesThenLeavesForTermsOrMain() throws Exception {
        Activity intro = AppFlow.start(Activity_IntroSlide.class);
        ViewPager pager = intro.findViewById(R.id.acIntroSlide_viewPager);
        // Each Next press advances the pager by one item, from 0 to 1 and then to 2. The
        // first-launch flag stays set until the press after that.
        for (int slide = 1; slide <= 2; slide++) {
            intro.findViewById(R.id.acIntroSlides_btnNext).performClick();
            assertEquals(slide, pager.getCurrentItem());
        }
        assertTrue(preferences.isFirstTimeLaunch());
        // The third press, made on item 2, clears the first-launch flag, finishes the intro and
        // targets the terms, because the policy is not yet accepted.
        intro.findViewById(R.id.acIntroSlides_btnNext).performClick();
        assertFalse(preferences.isFirstTimeLaunch());
        assertTrue(intro.isFinishing());
        assertEquals(ActivityTerms.class.getName(), AppFlow.nextIntent().getComponent().getClassName());

        // With the policy accepted, Skip targets Main instead of the terms.
        preferences.setPrivacyPolicyAccepted(true);
        Activity again = AppFlow.start(Activity_IntroSlide.class);
        again.findViewById(R.id.acIntroSlides_btnSkip).performClick();
        assertEquals(Activity_Main.class.getName(), AppFlow.nextIntent().getComponent().getClassName());
    }

    @Test
    public void acceptStoresAndOpensMainWhileDeclineOnlyLeaves() {
        Activity terms = AppFlow.start(ActivityTerms.class);
        // Declining closes the terms screen and stores nothing.
        terms.findViewById(R.id.acPP_btnDecline).performClick();
        assertTrue(terms.isFinishing());
        assertFalse(preferences.isPrivacyPolicyAccepted());

        terms = AppFlow.start(ActivityTerms.class);
        // Accepting stores the flag, closes the screen and opens Main.
        terms.findViewById(R.id.acPP_btnAccept).performClick();
        assertTrue(preferences.isPrivacyPolicyAccepted());
        assertTrue(terms.isFinishing());
        assertEquals(Activity_Main.class.getName(), AppFlow.nextIntent().getComponent().getClassName());
    }
}
