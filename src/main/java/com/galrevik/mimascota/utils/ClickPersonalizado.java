/*
 * Click listener that opens the SubCategoriaPrincipal screen and passes it the title and category
 * given at construction, so each button can hold its own pair of values.
 */
package com.galrevik.mimascota.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galrevik.mimascota.ui.subcategoria.SubCategoriaPrincipal;

public class ClickPersonalizado implements View.OnClickListener{
    String categoria;
    String titulo;
    Context context;

    public ClickPersonalizado(String titulo, String category, Context context) {
        this.categoria = category;
        this.titulo = titulo;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        // The stored Context starts the activity. The title goes under Constans.CATEGORIA and the
        // category under Constans.KEY_CATEGORIA, so the receiving screen must read each value by
        // its matching key.
        Intent mainIntent = new Intent(context, SubCategoriaPrincipal.class);
        Bundle b  = new Bundle();
        b.putString(Constans.CATEGORIA, titulo);
        b.putString(Constans.KEY_CATEGORIA, categoria);

        mainIntent.putExtras(b);

        context.startActivity(mainIntent);

    }

}
