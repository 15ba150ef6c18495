/*
 * Shows the most-viewed entries of one category as a clickable list, using
 * AdapterSubCategoriaDestacado over a query ordered by the "vistas" child. The arguments set by
 * newInstance carry a title, which becomes the category label on every row, and a category key
 * that selects the database path. A tap sends the same extras as FragmentSubCategoria to
 * SubCategoriaDetalle. Unlike that fragment, this one has no banners and no onDestroyView.
 */
package com.galrevik.mimascota.ui.subcategoria.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galrevik.mimascota.R;
import com.galrevik.mimascota.models.Noticia;
import com.galrevik.mimascota.ui.detalle.SubCategoriaDetalle;
import com.galrevik.mimascota.ui.subcategoria.adapters.AdapterSubCategoriaDestacado;
import com.galrevik.mimascota.utils.Constans;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Featured list for one category. It reads the same "subcategoria/" nodes as FragmentSubCategoria
 * and shows at most 15 items.
 */
public class FragmentSubCategoriaDestacado extends Fragment {
    private String titulo, categoria;


    private AdapterSubCategoriaDestacado mAdapterLista;
    private ListView mListView;
    Context context;


    /**
     * The arguments go into the fragment's own arguments, so each instance keeps its category and
     * row label, also when the system recreates it.
     */
    public static FragmentSubCategoriaDestacado newInstance(String tituloPar, String categoriaPar) {
        FragmentSubCategoriaDestacado fragment = new FragmentSubCategoriaDestacado();
        Bundle args = new Bundle();
        args.putString(Constans.TITULO, tituloPar);
        args.putString(Constans.KEY_CATEGORIA, categoriaPar);
        fragment.setArguments(args);
        Log.e("LLEGA","si lelga hasta acá1");
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_subcategoria_destacado, container, false);

        // The context is captured when the view is created and handed to the adapter, which uses
        // it for Picasso.
        context = getContext();
        titulo = getArguments().getString(Constans.TITULO);
        categoria = getArguments().getString(Constans.KEY_CATEGORIA);

        mListView = (ListView) rootView.findViewById(R.id.list_view_subcategoria);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference RootRef = database.getReference("subcategoria/" + categoria);
        Log.e("LLEGA","si lelga hasta acá2");
        if (RootRef != null) {
            // orderByChild sorts the children by "vistas" in ascending order, and limitToLast(15)
            // keeps the final fifteen, which are the highest counts. With 40 children the list
            // holds the 15 most viewed; with 10 it holds all 10. Rows keep the ascending order, so
            // the most viewed entry appears last.
            mAdapterLista = new AdapterSubCategoriaDestacado(getActivity(), Noticia.class, R.layout.lista_subcategoria, RootRef.orderByChild("vistas").limitToLast(15), context,titulo);
            mListView.setAdapter(mAdapterLista);

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The position is counted within the limited query result, so getRef returns
                    // the matching child under "subcategoria/<categoria>".
                    Noticia subCategoriaSeleccionado = mAdapterLista.getItem(position);
                    if (subCategoriaSeleccionado != null) {
                        // The key of the "subcategoria/" node is sent as "subcategoria_key", with
                        // the same extras as FragmentSubCategoria.
                        String subcategoria_key = mAdapterLista.getRef(position).getKey();
                        Intent intent = new Intent(getActivity(), SubCategoriaDetalle.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("titulo", subCategoriaSeleccionado.getTitulo());
                        bundle.putString("categoria_key", categoria);
                        bundle.putString("subcategoria_key", subcategoria_key);

                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }

        return rootView;
    }

}
