/*
 * Drives the category, story-list and story screens under Robolectric against the JSON tree the
 * database classes read, then checks the featured limit, sharing and the failure paths. Each
 * helper builds an activity with the extras its screen reads and then idles the main looper,
 * because query answers are posted there. Until then every list is empty. Tests that point the
 * database at another file set a system property, and the @After method clears it.
 */
package com.galrevik.mimascota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galrevik.mimascota.ui.detalle.SubCategoriaDetalle;
import com.galrevik.mimascota.ui.detalle.TextoDetalle;
import com.galrevik.mimascota.ui.subcategoria.SubCategoriaPrincipal;
import com.galrevik.mimascota.utils.Constans;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The category lists, the story list and the story on the sample data of stubs/, then the rules and error paths they rest on. */
@RunWith(RobolectricTestRunner.class)
public class DatosTest {

    @After
    public void backToSampleData() {
        // With the property unset, the sample file is read again, so a test's own data or read
        // error can't reach later tests.
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY);
    }

    /** The list of one tab (0: subcategories, 1: featured) of a category screen, data arrived. */
    private static ListView lista(String titulo, String categoria, int tab) {
        // These are the two extras SubCategoriaPrincipal reads: CATEGORIA is the title shown and
        // KEY_CATEGORIA is the database key.
        Intent intent = new Intent().putExtra(Constans.CATEGORIA, titulo).putExtra(Constans.KEY_CATEGORIA, categoria);
        SubCategoriaPrincipal activity = Robolectric.buildActivity(SubCategoriaPrincipal.class, intent).setup().get();
        // Without this idle, the adapters would still hold no rows when they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // getFragments lists the fragments in the order the pager added them, page 0 then page 1,
        // so the tab number works as the index.
        return activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.list_view_subcategoria);
    }

    private static String texto(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View fila(ListView list, int position) {
        // Builds the row fresh from the adapter rather than reading an on-screen child, since the
        // ListView is never laid out here.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a row and returns the intent that it started. */
    private static Intent tocar(ListView list, int position) {
        // Calls the list's item-click listener with this row, position and id, as a real tap
        // would.
        list.performItemClick(fila(list, position), position, list.getAdapter().getItemId(position));
        // getNextStartedActivity consumes the recorded intent, so the next call sees only later
        // starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The story list of perros/razas, data arrived. */
    private static SubCategoriaDetalle razas() {
        // These are the same extras a subcategory tap sends, as the first test checks, so the
        // screen opens as it would after that tap.
        Intent extras = new Intent().putExtra("titulo", "Razas").putExtra("categoria_key", "perros").putExtra("subcategoria_key", "razas");
        SubCategoriaDetalle activity = Robolectric.buildActivity(SubCategoriaDetalle.class, extras).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The story perros/razas/h1, data arrived. */
    private static TextoDetalle toby() {
        // Adds llave, the story's key under the subcategory, as a tap on the story list sends it.
        Intent extras = new Intent().putExtra("titulo", "Toby, el labrador").putExtra("categoria_key", "perros")
                .putExtra("subcategoria_key", "razas").putExtra("llave", "h1");
        TextoDetalle activity = Robolectric.buildActivity(TextoDetalle.class, extras).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void subcategoryTabListsItsNodesAndOpensOne() {
        // Rows follow key order (comportamiento, rescatados, salud), so row 0 is Comportamiento
        // and row 2 is Salud.
        ListView list = lista("Gatos", "gatos", 0);
        assertEquals(3, list.getAdapter().getCount());
        View row = fila(list, 0);
        assertEquals("Comportamiento", texto(row, R.id.txtTitulo));
        assertEquals("Por qué hacen lo que hacen", texto(row, R.id.txtDescripcion));
        // The category column shows the title that was passed in, not the key.
        assertEquals("Gatos", texto(row, R.id.txtCategoria));

        lista("Perros", "perros", 0); // a later category screen keeps its category to itself
        Intent intent = tocar(list, 2);
        assertEquals(SubCategoriaDetalle.class.getName(), intent.getComponent().getClassName());
        assertEquals("Salud", intent.getStringExtra("titulo"));
        // This is still gatos, even though a perros screen was opened after this list.
        assertEquals("gatos", intent.getStringExtra("categoria_key"));
        assertEquals("salud", intent.getStringExtra("subcategoria_key"));

        // The flag is drawn at random at each application start, so the expected visibility is
        // computed from it and not fixed.
        boolean bandera = ((MiAplicacion) RuntimeEnvironment.getApplication()).getBanderaAdmob();
        View root = (View) list.getParent();
        assertEquals(bandera ? View.VISIBLE : View.GONE, root.findViewById(R.id.adview_g).getVisibility());
        assertEquals(bandera ? View.GONE : View.VISIBLE, root.findViewById(R.id.adview_e).getVisibility());
    }

    @Test
    public void featuredTabOrdersByViewsAndOpensOne() {
        ListView list = lista("Gatos", "gatos", 1);
        // rescatados has no vistas, salud 15, comportamiento 80.
        assertEquals(3, list.getAdapter().getCount());
        // The query sorts by vistas ascending with a missing value lowest, so the least viewed row
        // is first and the most viewed is last.
        assertEquals("Rescatados", texto(fila(list, 0), R.id.txtTitulo));
        assertEquals("Salud", texto(fila(list, 1), R.id.txtTitulo));
        assertEquals("Comportamiento", texto(fila(list, 2), R.id.txtTitulo));
        assertEquals("Gatos", texto(fila(list, 2), R.id.txtCategoria));

        lista("Perros", "perros", 1);
        // Row 2, the most viewed, must still send the gatos key after the perros screen was built.
        Intent intent = tocar(list, 2);
        assertEquals(SubCategoriaDetalle.class.getName(), intent.getComponent().getClassName());
        assertEquals("Comportamiento", intent.getStringExtra("titulo"));
        assertEquals("gatos", intent.getStringExtra("categoria_key"));
        assertEquals("comportamiento", intent.getStringExtra("subcategoria_key"));
    }

    @Test
    public void featuredTabKeepsTheFifteenMostViewed() throws Exception {
        // The fragment's query looks under subcategoria/<key>, so this data sits at
        // subcategoria/varios.
        StringBuilder json = new StringBuilder("{\"subcategoria\": {\"varios\": {");
        // Entry i gets key s(100+i), title i and 100−i views: s101 has 99 views and s117 has 83.
        for (int i = 1; i <= 17; i++) {
            // Keys run against the views, so key order is not views order.
            json.append(i > 1 ? "," : "").append("\"s").append(100 + i).append("\": {\"titulo\": \"")
                    .append(i).append("\", \"vistas\": ").append(100 - i).append('}');
        }
        File file = File.createTempFile("datos", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.append("}}}").toString().getBytes(StandardCharsets.UTF_8));
        // The file is read again for each listener, so setting the property before the screen is
        // built is enough.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file.getPath());

        ListView list = lista("Varios", "varios", 1);
        // Ascending by views gives 17, 16, 15 … 1, and keeping the last 15 drops 17 and 16. Row 0
        // is then "15" (85 views) and row 14 is "1" (99 views). Key order would have put "1"
        // first.
        assertEquals(15, list.getAdapter().getCount());
        assertEquals("15", texto(fila(list, 0), R.id.txtTitulo));
        assertEquals("1", texto(fila(list, 14), R.id.txtTitulo));
    }

    @Test
    public void storyListShowsStoriesAndOpensOne() {
        SubCategoriaDetalle activity = razas();
        RecyclerView recycler = activity.findViewById(R.id.reciclador);
        assertEquals(2, recycler.getAdapter().getItemCount());
        // The RecyclerView makes its child views only during layout, so it is measured and laid
        // out at 480×800 before getChildAt; both rows fit in that space.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        assertEquals("Toby, el labrador", texto(recycler.getChildAt(0), R.id.txtTitulo));

        // The second row is h2, which checks that a row's position maps to its story key.
        recycler.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextoDetalle.class.getName(), intent.getComponent().getClassName());
        assertEquals("Luna, la galga", intent.getStringExtra("titulo"));
        assertEquals("perros", intent.getStringExtra("categoria_key"));
        assertEquals("razas", intent.getStringExtra("subcategoria_key"));
        assertEquals("h2", intent.getStringExtra("llave"));
    }

    @Test
    public void storyShowsRenderedTextAndTitle() {
        TextoDetalle activity = toby();
        // trim() compares only the story text, not any whitespace around it.
        assertEquals("Toby nada en el lago cada mañana.", texto(activity.getWindow().getDecorView(), R.id.txtDescripcion).trim());
        // The story title goes on the collapsing toolbar.
        assertEquals("Toby, el labrador", ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
    }

    @Test
    public void shareItemCarriesStoryTextAndStoreLink() throws Exception {
        TextoDetalle activity = toby();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The menu must already be inflated on the toolbar when setup() returns, or findItem finds
        // nothing.
        assertTrue(MenuItemCompat.getActionProvider(toolbar.getMenu().findItem(R.id.compartir)) instanceof ShareActionProvider);
        // ShareActionProvider hands its intent to its (package-private) ActivityChooserModel.
        Class<?> model = Class.forName("android.support.v7.widget.ActivityChooserModel");
        Method get = model.getMethod("get", Context.class, String.class);
        Method getIntent = model.getMethod("getIntent");
        // The class is package-private, so even its public methods need setAccessible before they
        // can be invoked from here.
        get.setAccessible(true);
        getIntent.setAccessible(true);
        // This gets the model for the default history file name, the one ShareActionProvider uses
        // unless told otherwise; getIntent returns the intent given to setShareIntent.
        Intent share = (Intent) getIntent.invoke(get.invoke(null, activity, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the story text, a blank line, the store prompt, then the app's store
        // link on its own line.
        assertEquals("Toby nada en el lago cada mañana.\n\nVea más en: \n https://play.google.com/store/apps/details?id=com.galrevik.mimascota\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void missingNodeAndUnreadableFileLeaveEmptyLists() {
        // peces has no node in the sample data, so both tabs end up with no rows and no failure.
        assertEquals(0, lista("Peces", "peces", 0).getAdapter().getCount());
        assertEquals(0, lista("Peces", "peces", 1).getAdapter().getCount());

        // A file that can't be read makes every query answer through onCancelled, never with data.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, "no/such/file.json");
        assertEquals(0, lista("Gatos", "gatos", 0).getAdapter().getCount());
        // This passes only if the failure reached the list adapter, which logs under this tag.
        assertFalse(ShadowLog.getLogsForTag("FirebaseListAdapter").isEmpty());
        SubCategoriaDetalle activity = razas();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.reciclador)).getAdapter().getItemCount());
        // The story-list screen's failure is the first entry logged under textoDetalle.
        assertEquals("Failed to read value.", ShadowLog.getLogsForTag("textoDetalle").get(0).msg);
    }
}
