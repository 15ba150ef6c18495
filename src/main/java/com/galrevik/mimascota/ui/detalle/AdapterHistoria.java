/*
 * Fills each list row from a Noticia that FirebaseUI reads from the given query: the title and
 * summary come from the record, the category text is one fixed label for every row, and the small
 * image is loaded with Picasso.
 */
package com.galrevik.mimascota.ui.detalle;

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

public class AdapterHistoria extends FirebaseListAdapter<Noticia> {
    Activity mActivity;
    Noticia listaSubCategoria;
    Context context;
    String titulo;
    /**
     * Stores the label written into every row's category field and the context Picasso loads with;
     * the query and the row layout go to FirebaseListAdapter.
     */
    public AdapterHistoria(Activity activity, Class<Noticia> modelClass, int modelLayout, Query ref, Context context,String titulo) {
        super(activity, modelClass, modelLayout, ref);
        mActivity=activity;
        this.titulo=titulo;
        this.context=context;
    }

   @Override
    protected void populateView(View view, Noticia lista, int position) {
        TextView txtTitulo = (TextView) view.findViewById(R.id.txtTitulo);
        TextView txtResumen = (TextView) view.findViewById(R.id.txtDescripcion);
        TextView txtCategoria = (TextView) view.findViewById(R.id.txtCategoria);
        ImageView imgIcono = (ImageView) view.findViewById(R.id.imgIconoSubCategoria);

        txtTitulo.setText(lista.getTitulo());
        txtResumen.setText(lista.getResumen());
        txtCategoria.setText(titulo);
        // The launcher icon shows while the image loads and stays if loading fails.
        Picasso.with(context)
                .load(lista.getImagen_chica())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(imgIcono);

    }


}
