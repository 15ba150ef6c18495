/*
 * Builds the launcher and a category screen under Robolectric and checks their tabs, their
 * fragments and the banner picked by the application's random flag, plus the intent a category
 * button sends. Each test idles the main looper after setup, so posted work has run before any
 * views are read.
 */
package com.galrevik.mimascota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galrevik.mimascota.ui.principal.FragmentCategoriasPrincipal;
import com.galrevik.mimascota.ui.subcategoria.SubCategoriaPrincipal;
import com.galrevik.mimascota.ui.subcategoria.fragments.FragmentSubCategoria;
import com.galrevik.mimascota.ui.subcategoria.fragments.FragmentSubCategoriaDestacado;
import com.galrevik.mimascota.utils.Constans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The launcher, a category button, and the category screen. */
@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {

    @Test
    public void launcherShowsThreeTabsAndTheFlaggedBanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        // The tab titles come from tabs_principal, in the order the fragments were passed to
        // AdapterPaginas.mostrar.
        assertEquals("Categorías", tabs.getTabAt(0).getText().toString());
        assertEquals("Destacados", tabs.getTabAt(1).getText().toString());
        assertEquals("Favoritos", tabs.getTabAt(2).getText().toString());

        // Index 0 is the categories fragment, the first page the pager creates.
        Fragment categorias = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(categorias instanceof FragmentCategoriasPrincipal);
        // MiAplicacion draws this flag at each start, so the test passes for either value as long
        // as exactly one banner shows.
        boolean bandera = ((MiAplicacion) activity.getApplication()).getBanderaAdmob();
        View root = categorias.getView();
        assertEquals(bandera ? View.VISIBLE : View.GONE, root.findViewById(R.id.adview_g).getVisibility());
        assertEquals(bandera ? View.GONE : View.VISIBLE, root.findViewById(R.id.adview_e).getVisibility());
    }

    @Test
    public void categoryButtonOpensItsCategory() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // btnCuriosidades must open the gatos category, sending the display title and the database
        // key that SubCategoriaPrincipal reads.
        activity.findViewById(R.id.btnCuriosidades).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubCategoriaPrincipal.class.getName(), intent.getComponent().getClassName());
        assertEquals("Gatos", intent.getStringExtra(Constans.CATEGORIA));
        assertEquals("gatos", intent.getStringExtra(Constans.KEY_CATEGORIA));
    }

    @Test
    public void categoryScreenShowsTitleAndTwoTabs() {
        Intent intent = new Intent().putExtra(Constans.CATEGORIA, "Gatos").putExtra(Constans.KEY_CATEGORIA, "gatos");
        SubCategoriaPrincipal activity = Robolectric.buildActivity(SubCategoriaPrincipal.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // setTitle takes the CATEGORIA extra.
        assertEquals("Gatos", activity.getTitle().toString());
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Subcategories come first and featured second, the order SubCategoriaPrincipal passes
        // them in.
        assertTrue(fragments.get(0) instanceof FragmentSubCategoria);
        assertTrue(fragments.get(1) instanceof FragmentSubCategoriaDestacado);
    }
}
