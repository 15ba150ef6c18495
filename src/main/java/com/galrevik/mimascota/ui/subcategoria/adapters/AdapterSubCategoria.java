/*
 * Binds each SubCategoria delivered by a Firebase Realtime Database query into one list row. As a
 * FirebaseListAdapter it keeps its rows in step with the query's data. The hosting fragment passes
 * the activity, model class, row layout and query to the superclass, plus a context used for image
 * loading.
 */
package com.galrevik.mimascota.ui.subcategoria.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrevik.mimascota.R;
import com.galrevik.mimascota.models.SubCategoria;
import com.firebase.ui.database.FirebaseListAdapter;
import com.google.firebase.database.Query;
import com.google.firebase.storage.FirebaseStorage;
import com.squareup.picasso.Picasso;

public class AdapterSubCategoria extends FirebaseListAdapter<SubCategoria> {

    Activity mActivity;
    SubCategoria listaSubCategoria;
    FirebaseStorage storage;
    Context context;

    public AdapterSubCategoria(Activity activity, Class<SubCategoria> modelClass, int modelLayout, Query ref, Context context) {
        super(activity, modelClass, modelLayout, ref);
        mActivity = activity;
        this.context = context;
        this.storage = FirebaseStorage.getInstance();
    }

    @Override
    protected void populateView(View view, SubCategoria lista, int position) {

        TextView txtTitulo = (TextView) view.findViewById(R.id.txtTitulo);
        TextView txtResumen = (TextView) view.findViewById(R.id.txtDescripcion);
        TextView txtCategoria = (TextView) view.findViewById(R.id.txtCategoria);
        ImageView imgIcono = (ImageView) view.findViewById(R.id.imgIconoSubCategoria);

        txtTitulo.setText(lista.getTitulo());
        txtCategoria.setText(lista.getCategoria());
        txtResumen.setText(lista.getResumen());
        Picasso.with(context).load(lista.getImagen_chica()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgIcono);

    }
}
