/*
 * Drives the app by hand from standard input: each line names an action that act() carries out
 * through Phone, and print() then writes the foreground activity's views, its open dialogs, any
 * new toast and any intent sent to another app. main() runs session() through JUnitCore so that
 * AppRunner builds the Robolectric sandbox and the dealer server is up first. The phone field must
 * be booted and launched before act() or print() is called. The two counters keep print() from
 * reporting the same toast or outside intent twice.
 */
package com.dalnorio.delhiford.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import dealerstub.DealerServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app on Robolectric as a phone would, from its launcher activity, and takes a
 * user's actions from standard input, one a line (see README), printing the screen after each.
 * Not a test: `mvn test` does not run it; host/start.sh does.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class AppHost {
    /**
     * Set once in session(); every action and the printing read the app, its activities and its
     * dialogs through it.
     */
    private Phone phone;
    /**
     * How many toasts Robolectric had shown at the last print; print() reports a toast only when
     * the shown count has grown past this.
     */
    private int toastsSeen;
    /**
     * Index into phone.outside of the first intent not yet printed, so each intent sent to another
     * app is printed exactly once.
     */
    private int outsideSeen;

    /**
     * Running the session as a JUnit test is what gives it the Robolectric sandbox; the exit code
     * is 0 only when session() finished without a failure.
     */
    public static void main(String[] args) {
        DealerServer.ensureRunning();
        Result result = new JUnitCore().run(AppHost.class);
        // A failure here is anything session() threw outside the per-action catch, such as an
        // error while booting or launching the app.
        result.getFailures().forEach(failure -> System.out.println("host stopped: " + failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        // a release app runs without StrictMode's leak reports
        dalvik.system.CloseGuard.setEnabled(false);
        // Booting before launching sets up processes, providers, permissions and the network, so
        // the launcher activity starts as it would on a phone; the first print shows the screen it
        // settles on.
        phone = Phone.boot();
        phone.launch();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped without echo or printing, so a
            // script of actions can carry notes.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // quit is echoed and ends the session; end of input ends it the same way.
            if (line.equals("quit")) {
                break;
            }
            // A failing action does not end the session: its exception is printed, the app's
            // pending work is still run by settle(), and the screen is printed as usual.
            try {
                act(line);
            } catch (Exception e) {
                System.out.println("!! " + e);
                phone.settle();
            }
            print();
        }
    }

    private void act(String line) throws Exception {
        // The first word picks the action and the rest is its argument, e.g. "type username John
        // Smith" gives rest "username John Smith", which the type case splits once more so the
        // typed text can hold spaces.
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1].trim() : "";
        switch (words[0]) {
            case "tap":
                Phone.tap(phone.find(rest));
                break;
            case "type": {
                // With no text after the view name, the field is cleared.
                String[] parts = rest.split("\\s+", 2);
                ((EditText) phone.find(parts[0])).setText(parts.length > 1 ? parts[1] : "");
                break;
            }
            case "pick": {
                String[] parts = rest.split("\\s+");
                // The second word is a 0-based position, e.g. "pick list 3" picks the fourth
                // entry.
                pick(phone.find(parts[0]), Integer.parseInt(parts[1]));
                break;
            }
            case "drawer":
                drawer(rest);
                break;
            case "menu":
                menu(rest);
                break;
            case "date": {
                // The month is written 1-based but DatePicker counts from 0, so a written month of
                // 12 goes in as 11.
                String[] ymd = rest.split("-");
                DatePickerDialog picker = (DatePickerDialog) phone.openDialog();
                picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                // Pressing the positive button is what hands the date to the app's listener;
                // openDialog() throws if no dialog is open.
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            }
            case "time": {
                // Hour and minute are given as "H:M" and passed to updateTime as hour of day and
                // minute.
                String[] hm = rest.split(":");
                TimePickerDialog picker = (TimePickerDialog) phone.openDialog();
                picker.updateTime(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            }
            case "button":
                dialogButton(rest);
                break;
            case "back":
                // The actions that return here skip the final settle(): back, gps, wait and start
                // settle inside Phone, and png and show change nothing in the app.
                phone.back();
                return;
            case "gps": {
                String[] parts = rest.split("\\s+");
                phone.gps(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
                return;
            }
            case "offline":
                phone.online(false);
                break;
            case "online":
                phone.online(true);
                break;
            case "wait":
                // Advances the main looper's clock by the given seconds, 1 when none is given, so
                // delayed callbacks fall due.
                phone.waitFor(Duration.ofSeconds(rest.isEmpty() ? 1 : Long.parseLong(rest)));
                return;
            case "start":
                phone.start(intent(rest));
                return;
            case "png": {
                // Only the foreground activity's window is drawn, at its laid-out size; dialogs
                // live in their own windows and do not appear in the image.
                try (OutputStream out = new FileOutputStream(rest.isEmpty() ? "screen.png" : rest)) {
                    View decor = phone.top().getWindow().getDecorView();
                    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                    decor.draw(new Canvas(bitmap));
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("wrote " + (rest.isEmpty() ? "screen.png" : rest));
                return;
            }
            case "show":
                return;
            default:
                System.out.println("?? actions: tap, type, pick, drawer, menu, date, time, button, back, gps, offline, online, wait, start, png, show, quit");
                return;
        }
        // The actions that break out of the switch reach this point, so anything they started runs
        // before the screen is printed.
        phone.settle();
    }

    /** `start ui.New_History key=value key=int:5 ...`: an activity of the app with extras. */
    private Intent intent(String spec) throws ReflectiveOperationException {
        // The class name is relative to the app's package, e.g. "ui.New_History" loads the package
        // name followed by ".ui.New_History"; the words are split on spaces, so no value can
        // contain one.
        String[] parts = spec.split("\\s+");
        Intent intent = new Intent(phone.app, Class.forName(phone.app.getPackageName() + "." + parts[0]));
        for (int i = 1; i < parts.length; i++) {
            // A word without '=' makes indexOf return -1 and substring throw; session() prints
            // that and goes on.
            String key = parts[i].substring(0, parts[i].indexOf('='));
            String value = parts[i].substring(parts[i].indexOf('=') + 1);
            // The prefix picks the extra's type, e.g. "count=int:5" puts the int 5 and
            // "tags=array:a,b" puts the String array {a, b}; a value shaped like Name(...) is
            // built by object() and passed as a Parcelable.
            if (value.startsWith("int:")) {
                intent.putExtra(key, Integer.parseInt(value.substring(4)));
            } else if (value.startsWith("long:")) {
                intent.putExtra(key, Long.parseLong(value.substring(5)));
            } else if (value.startsWith("bool:")) {
                intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
            } else if (value.startsWith("array:")) {
                intent.putExtra(key, value.substring(6).split(","));
            } else if (value.matches("[\\w.]+\\(.*\\)")) {
                intent.putExtra(key, (android.os.Parcelable) object(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    /**
     * `Models.Accessorie(accessoriesName=Seat_covers,accessoriesPrice=4200)`: one of the app's
     * models, filled through its setters (an underscore stands for a space).
     */
    private Object object(String spec) throws ReflectiveOperationException {
        // The type is resolved against the app's package and needs a public no-argument
        // constructor; the fields follow between the parentheses, separated by commas, so a value
        // cannot contain a comma.
        String type = spec.substring(0, spec.indexOf('('));
        Object object = Class.forName(phone.app.getPackageName() + "." + type).getConstructor().newInstance();
        for (String pair : spec.substring(spec.indexOf('(') + 1, spec.length() - 1).split(",")) {
            String name = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1).replace('_', ' ');
            // The field name becomes a setter name, e.g. accessoriesPrice gives
            // setAccessoriesPrice; a field with no matching setter is passed over without an
            // error.
            String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            for (java.lang.reflect.Method method : object.getClass().getMethods()) {
                if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                    Class<?> kind = method.getParameterTypes()[0];
                    // Values are parsed to match the setter's parameter: long and int are parsed
                    // from the text, and any other parameter type is handed the string itself.
                    method.invoke(object, kind == long.class ? Long.valueOf(value)
                            : kind == int.class ? Integer.valueOf(value) : value);
                }
            }
        }
        return object;
    }

    /**
     * How a position is picked depends on the widget type; a type with no branch below throws,
     * which session() reports.
     */
    private static void pick(View view, int position) {
        if (view instanceof Spinner) {
            ((Spinner) view).setSelection(position);
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            // getChildAt counts only the rows on screen, so the position is shifted by the first
            // visible one; e.g. position 7 with row 5 at the top gives child 2.
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(position);
            // Measuring and laying out here makes the list bind the row it scrolled to, so a view
            // holder exists at that position to click.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 5000);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        } else if (view instanceof TabLayout) {
            ((TabLayout) view).getTabAt(position).select();
        } else if (view instanceof ViewPager) {
            ((ViewPager) view).setCurrentItem(position);
        } else {
            throw new IllegalArgumentException("cannot pick in " + view.getClass().getSimpleName());
        }
    }

    /**
     * The first NavigationView and DrawerLayout in the foreground window are used; the drawer is
     * opened only when the navigation sits in one, and the item is then run through the menu as a
     * tap on it would be.
     */
    private void drawer(String target) {
        NavigationView navigation = (NavigationView) findOfType(phone.top().getWindow().getDecorView(), NavigationView.class);
        DrawerLayout drawer = (DrawerLayout) findOfType(phone.top().getWindow().getDecorView(), DrawerLayout.class);
        if (drawer != null) {
            drawer.openDrawer(navigation);
        }
        MenuItem item = item(navigation.getMenu(), target);
        navigation.getMenu().performIdentifierAction(item.getItemId(), 0);
    }

    private void menu(String target) {
        Activity top = phone.top();
        // Robolectric keeps the menu the activity built for its action bar; when there is none,
        // the first Toolbar's menu is used instead.
        Menu menu = shadowOf(top).getOptionsMenu();
        if (menu == null) {
            // the activity's action bar is its own Toolbar
            menu = ((Toolbar) findOfType(top.getWindow().getDecorView(), Toolbar.class)).getMenu();
        }
        // The item goes straight to the activity's handler, as a tap on it would.
        top.onOptionsItemSelected(item(menu, target));
    }

    private MenuItem item(Menu menu, String target) {
        // The target can be an id name in the app's package or an item title compared without
        // case; getIdentifier gives 0 when no such id exists, so then only titles match.
        int id = phone.app.getResources().getIdentifier(target, "id", phone.app.getPackageName());
        // Only top-level items are searched, not items in submenus.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if ((id != 0 && item.getItemId() == id) || String.valueOf(item.getTitle()).equalsIgnoreCase(target)) {
                return item;
            }
        }
        throw new IllegalArgumentException("no menu item " + target);
    }

    private void dialogButton(String which) {
        Dialog dialog = phone.openDialog();
        // Only positive, negative and neutral name dialog buttons; any other word leaves button at
        // 0.
        int button = which.equals("positive") ? DialogInterface.BUTTON_POSITIVE
                : which.equals("negative") ? DialogInterface.BUTTON_NEGATIVE
                : which.equals("neutral") ? DialogInterface.BUTTON_NEUTRAL : 0;
        Button view = null;
        if (button != 0 && dialog instanceof android.app.AlertDialog) {
            view = ((android.app.AlertDialog) dialog).getButton(button);
        } else if (button != 0 && dialog instanceof androidx.appcompat.app.AlertDialog) {
            view = ((androidx.appcompat.app.AlertDialog) dialog).getButton(button);
        }
        // When no button was found, because the word is not one of the three or the dialog is not
        // an AlertDialog, the word is tapped as a view's id name or text, e.g. "button Save".
        if (view != null) {
            view.performClick();
        } else {
            Phone.tap(phone.find(which));
        }
    }

    /**
     * The search is depth-first and can return the root view itself.
     */
    private static View findOfType(View view, Class<?> type) {
        return Phone.first(view, type::isInstance);
    }

    // ---- printing the screen

    private void print() {
        Activity top = phone.top();
        StringBuilder out = new StringBuilder();
        if (top == null) {
            out.append("== no activity (the app has closed)\n");
        } else {
            // The activity's class name is shown relative to the app's package, followed by its
            // title.
            out.append("== ").append(top.getClass().getName().replace(phone.app.getPackageName() + ".", ""))
                    .append("  title: \"").append(title(top)).append("\"\n");
            describe(top.getWindow().getDecorView(), 1, out);
        }
        for (Dialog dialog : phone.dialogs()) {
            out.append("-- dialog ").append(dialog.getClass().getSimpleName()).append('\n');
            if (dialog instanceof DatePickerDialog) {
                android.widget.DatePicker picker = ((DatePickerDialog) dialog).getDatePicker();
                // DatePicker months start at 0, so 1 is added to print the month as written for
                // the date action.
                out.append("   date ").append(picker.getYear()).append('-').append(picker.getMonth() + 1)
                        .append('-').append(picker.getDayOfMonth()).append('\n');
            }
            describe(dialog.getWindow().getDecorView(), 2, out);
        }
        // If several toasts were shown since the last print, only the latest one's text is
        // printed.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            out.append("-- toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        }
        for (; outsideSeen < phone.outside.size(); outsideSeen++) {
            Intent intent = phone.outside.get(outsideSeen);
            out.append("-- intent to another app: ").append(intent.getAction()).append(' ')
                    .append(intent.getData() == null ? "" : intent.getData()).append('\n');
        }
        System.out.print(out);
        System.out.flush();
    }

    /**
     * An AppCompat activity's support action bar title is what its screen shows, so it takes
     * precedence over the activity's own title.
     */
    private static CharSequence title(Activity activity) {
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            return ((AppCompatActivity) activity).getSupportActionBar().getTitle();
        }
        return activity.getTitle();
    }

    private void describe(View view, int depth, StringBuilder out) {
        // Views that are INVISIBLE or GONE are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = line(view);
        if (line != null) {
            out.append("  ".repeat(depth)).append(line).append('\n');
        }
        // A Spinner's children are not walked, since its own line already shows the selected item.
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // A view that prints no line does not indent its children, e.g. an unnamed layout
                // holding a TextView prints the TextView at the layout's depth.
                describe(group.getChildAt(i), line == null ? depth : depth + 1, out);
            }
        }
    }

    private String line(View view) {
        String name = null;
        // The top byte of a resource id is its package; ids with a zero top byte are skipped
        // without a lookup, other ids that are not resources throw, and only ids from the app's
        // own package get a name.
        if ((view.getId() >>> 24) != 0) {
            try {
                if (phone.app.getResources().getResourcePackageName(view.getId()).equals(phone.app.getPackageName())) {
                    name = phone.app.getResources().getResourceEntryName(view.getId());
                }
            } catch (RuntimeException notAResource) {
                // an id made at run time
            }
        }
        String text = null;
        if (view instanceof TextView) {
            CharSequence value = ((TextView) view).getText();
            // An empty EditText shows its hint in parentheses; any other text is put on one line
            // by turning newlines into spaces.
            if (view instanceof EditText && value.length() == 0 && ((EditText) view).getHint() != null) {
                text = "(" + ((EditText) view).getHint() + ")";
            } else {
                text = value.toString().replace('\n', ' ').trim();
            }
        } else if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null) {
            text = "selected: " + ((Spinner) view).getSelectedItem();
        }
        // A view with neither an id name nor text prints no line at all.
        if (name == null && (text == null || text.isEmpty())) {
            return null;
        }
        StringBuilder line = new StringBuilder(view.getClass().getSimpleName());
        if (name != null) {
            line.append(' ').append(name);
        }
        if (text != null && !text.isEmpty()) {
            line.append(" \"").append(text).append('"');
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " [checked]" : " [unchecked]");
        }
        if (!view.isEnabled()) {
            line.append(" [disabled]");
        }
        // Adapter-backed lists show their full item count, not only the rows on screen.
        if (view instanceof AdapterView) {
            line.append(" (").append(((AdapterView<?>) view).getCount()).append(" items)");
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            line.append(" (").append(((RecyclerView) view).getAdapter().getItemCount()).append(" items)");
        }
        return line.toString();
    }
}
