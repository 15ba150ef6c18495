/*
 * Sets the tabbed pager layout as the screen and fills it with the categories, featured and
 * favourites fragments, with tab titles from the tabs_principal string array.
 */
package com.galrevik.mimascota;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.galrevik.mimascota.ui.principal.FragmentCategoriasPrincipal;
import com.galrevik.mimascota.ui.principal.FragmentDestacadosPrincipal;
import com.galrevik.mimascota.ui.principal.FragmentFavoritosPrincipal;
import com.galrevik.mimascota.utils.AdapterPaginas;

/**
 * Launcher: the categories, featured and favourites tabs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        // mostrar looks up R.id.viewpager and R.id.tabs, so it must run after setContentView; the
        // fragments must be in the same order as the array's titles.
        AdapterPaginas.mostrar(this, new Fragment[]{FragmentCategoriasPrincipal.newInstance(),
                FragmentDestacadosPrincipal.newInstance(), FragmentFavoritosPrincipal.newInstance()},
                R.array.tabs_principal);
    }
}
