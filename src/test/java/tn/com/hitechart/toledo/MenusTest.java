/*
 * Checks the app's navigation under Robolectric: the launcher entry, the main menu, the quiz
 * dashboard, the training menu with its exit dialog and the country list per continent. Most
 * checks click a button or press back and then read, through leftFor, which activity was started
 * and with which extras. Each check opens a new activity, because the previous one has already
 * navigated away.
 */
package tn.com.hitechart.toledo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import tn.com.hitechart.toledo.activity.DashboardActivity;
import tn.com.hitechart.toledo.activity.MainMenuActivity;
import tn.com.hitechart.toledo.activity.MenuActivity;
import tn.com.hitechart.toledo.activity.capitalscountries.MainCCActivity;
import tn.com.hitechart.toledo.activity.flagsncountries.MainActivity;
import tn.com.hitechart.toledo.activity.info.AllcountriesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the main menu, the dashboard, the training menu and the country list. */
public class MenusTest extends AppTest {

    /**
     * Builds and fully starts an activity of the given type.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Clicks a button of the newest alert with this title, then idles the main looper so its
     * handler runs before the caller checks.
     */
    private static void answer(int button, String title) {
        latestAlert(title).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherShowsTheMainMenuButtons() {
        // The package's launch intent must target MainMenuActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainMenuActivity.class.getName(), launch.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class, launch).setup().get();
        assertEquals("Play", text(menu, R.id.btnGoToPaly));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.btnGoToTraining).getVisibility());
    }

    @Test
    public void mainMenuOpensPlayAndTrainingAndAsksBeforeExit() {
        Activity menu = open(MainMenuActivity.class);
        click(menu, R.id.btnGoToPaly);
        leftFor(menu, DashboardActivity.class);

        menu = open(MainMenuActivity.class);
        click(menu, R.id.btnGoToTraining);
        leftFor(menu, MenuActivity.class);

        menu = open(MainMenuActivity.class);
        menu.onBackPressed();
        // Declining the exit dialog leaves the menu running; accepting it below finishes the menu.
        answer(DialogInterface.BUTTON_NEGATIVE, "Exit Qordova");
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE, "Exit Qordova");
        assertTrue(menu.isFinishing());
    }

    @Test
    public void dashboardOpensEachQuizAndBackRestartsTheMenu() {
        Activity dashboard = open(DashboardActivity.class);
        click(dashboard, R.id.btnflags);
        leftFor(dashboard, MainActivity.class);

        dashboard = open(DashboardActivity.class);
        click(dashboard, R.id.btncapitals);
        leftFor(dashboard, MainCCActivity.class);

        dashboard = open(DashboardActivity.class);
        // Back on the dashboard starts the main menu.
        dashboard.onBackPressed();
        leftFor(dashboard, MainMenuActivity.class);
    }

    @Test
    public void trainingMenuSendsTheContinentAndAsksBeforeExit() {
        Activity menu = open(MenuActivity.class);
        click(menu, R.id.btnafrica);
        assertEquals("Africa", leftFor(menu, AllcountriesActivity.class).getStringExtra("CONTINENT"));

        menu = open(MenuActivity.class);
        click(menu, R.id.btnallcountries);
        // The all-countries button sends the literal continent value all_countries.
        assertEquals("all_countries", leftFor(menu, AllcountriesActivity.class).getStringExtra("CONTINENT"));

        menu = open(MenuActivity.class);
        click(menu, R.id.btnquiz);
        leftFor(menu, DashboardActivity.class);

        menu = open(MenuActivity.class);
        menu.onBackPressed();
        // Confirming exit in the training menu opens the main menu.
        answer(DialogInterface.BUTTON_POSITIVE, "Exit Training");
        leftFor(menu, MainMenuActivity.class);
    }

    @Test
    public void countryListShowsTheContinentOrEveryCountry() throws Exception {
        Set<String> european = new HashSet<>();
        for (String[] country : countries()) {
            // Expected European rows as name/capital pairs, from columns 0, 1 and 2.
            if (country[2].equals("Europe")) european.add(country[0] + "/" + country[1]);
        }
        ListAdapter europe = countryList("Europe");
        assertEquals(european.size(), europe.getCount());
        for (int i = 0; i < europe.getCount(); i++) {
            // Each adapter item is a map holding the country's name and capital.
            Map<?, ?> row = (Map<?, ?>) europe.getItem(i);
            assertTrue(european.contains(row.get("name") + "/" + row.get("capital")));
        }
        // all_countries lists every country in the data.
        assertEquals(countries().size(), countryList("all_countries").getCount());
    }

    /**
     * Opens the country list for one continent and returns its adapter.
     */
    private static ListAdapter countryList(String continent) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllcountriesActivity.class)
                .putExtra("CONTINENT", continent);
        Activity list = Robolectric.buildActivity(AllcountriesActivity.class, intent).setup().get();
        return ((ListView) list.findViewById(R.id.listCountries)).getAdapter();
    }
}
