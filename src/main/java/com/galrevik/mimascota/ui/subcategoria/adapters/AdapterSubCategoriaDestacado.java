/*
 * Row binder for the featured list: a FirebaseListAdapter over Noticia models that fills each
 * row's title, summary and small image from the item. The category line shows the single label
 * given to the constructor, not a value taken from each item.
 */
package com.galrevik.mimascota.ui.subcategoria.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrevik.mimascota.R;
import com.galrevik.mimascota.models.Noticia;
import com.firebase.ui.database.FirebaseListAdapter;
import com.google.firebase.database.Query;
import com.squareup.picasso.Picasso;

public class AdapterSubCategoriaDestacado extends FirebaseListAdapter<Noticia> {

    Activity mActivity;
    String titulo;
    Noticia listaSubCategoria;
    Context context;

    public AdapterSubCategoriaDestacado(Activity activity, Class<Noticia> modelClass, int modelLayout, Query ref, Context context, String titulo) {
        super(activity, modelClass, modelLayout, ref);
        mActivity = activity;
        this.titulo = titulo;
        this.context = context;
    }

    @Override
    protected void populateView(View view, Noticia lista, int position) {
        TextView txtTitulo = (TextView) view.findViewById(R.id.txtTitulo);
        TextView txtResumen = (TextView) view.findViewById(R.id.txtDescripcion);
        TextView txtCategoria = (TextView) view.findViewById(R.id.txtCategoria);
        ImageView imgIcono = (ImageView) view.findViewById(R.id.imgIconoSubCategoria);


        txtTitulo.setText(lista.getTitulo());
        txtResumen.setText(lista.getResumen());
        // Every row shows the same titulo, the label the fragment received as its title argument.
        txtCategoria.setText(titulo);
        // As in AdapterSubCategoria, the launcher icon stands in while the image loads and if
        // loading fails.
        Picasso.with(context).load(lista.getImagen_chica()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgIcono);

    }
}
