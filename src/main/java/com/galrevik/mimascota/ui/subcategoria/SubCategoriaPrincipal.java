/*
 * Reads a category's display title and database key from the starting intent, shows the title in
 * the action bar, and passes both to two tab fragments in the same pager layout as the launcher:
 * subcategories first, featured second.
 */
package com.galrevik.mimascota.ui.subcategoria;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.galrevik.mimascota.R;
import com.galrevik.mimascota.ui.subcategoria.fragments.FragmentSubCategoria;
import com.galrevik.mimascota.ui.subcategoria.fragments.FragmentSubCategoriaDestacado;
import com.galrevik.mimascota.utils.AdapterPaginas;
import com.galrevik.mimascota.utils.Constans;

/**
 * One category, opened by ClickPersonalizado: its subcategories and its featured tab.
 */
public class SubCategoriaPrincipal extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        // ClickPersonalizado puts the title under CATEGORIA and the key under KEY_CATEGORIA.
        Bundle extras = getIntent().getExtras();
        // The starting intent must carry extras, because getExtras gives null otherwise; a missing
        // string just comes back null.
        String titulo = extras.getString(Constans.CATEGORIA);
        String categoria = extras.getString(Constans.KEY_CATEGORIA);
        setTitle(titulo);
        // The tabs_subcategoria titles must follow this fragment order.
        AdapterPaginas.mostrar(this, new Fragment[]{FragmentSubCategoria.newInstance(titulo, categoria),
                FragmentSubCategoriaDestacado.newInstance(titulo, categoria)},
                R.array.tabs_subcategoria);
    }
}
