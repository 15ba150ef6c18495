/*
 * Lists the stories stored under one category and subcategory and shows one of two ad banners. It
 * reads the category, subcategory and title from the intent and reads the matching database node
 * once. Each child becomes a Noticia tagged with its key and is appended to a list the
 * RecyclerView adapter already holds. The adapter is created right after the read starts, so the
 * screen begins empty and fills when the data arrives. An application-wide flag decides which
 * banner is visible.
 */
package com.galrevik.mimascota.ui.detalle;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.galrevik.mimascota.MiAplicacion;
import com.galrevik.mimascota.R;
import com.galrevik.mimascota.models.Noticia;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class SubCategoriaDetalle extends AppCompatActivity {

    Context context;
    private String titulo;
    private String key_categoria;
    private String key_subcategoria;
    private ListView mListView;
    private AdapterHistoria mAdapterLista;
    private List<Noticia> ListaNoticia;
    AdView mAdViewG,mAdViewE;
    private HistoriaAdapter historiaAdapter;
    private RecyclerView recycler;
    LinearLayoutManager lManager;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_categoria_detalle);
        context=getApplicationContext();

        // The extras must be present: a missing bundle fails here, and a missing key puts the text
        // null into the database path.
        Bundle extras = getIntent().getExtras();
        titulo= extras.getString("titulo");
        key_subcategoria= extras.getString("subcategoria_key");
        key_categoria= extras.getString("categoria_key");
        setTitle(titulo);
        mListView =  (ListView) findViewById(R.id.list_view_subcategoria);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference RootRef = database.getReference("historias/"+key_categoria+"/"+key_subcategoria);
        if (RootRef != null) {
            // The list is created before both the listener and the adapter, so the two share the
            // same instance.
            ListaNoticia = new ArrayList<Noticia>();
            RootRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Children arrive in the order the database returns them; each gets its child
                    // key so a tap on its row can address it.
                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                        Noticia noti = data.getValue(Noticia.class);
                        noti.setKey(data.getKey());
                        ListaNoticia.add(noti);

                    }
                    // The listener only fills the list; without this notify the RecyclerView would
                    // keep showing no rows.
                    if (historiaAdapter != null) {
                        historiaAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // Failed to read value
                    Log.w("textoDetalle", "Failed to read value.", error.toException());
                }
            });
            recycler = (RecyclerView)findViewById(R.id.reciclador);
            recycler.setHasFixedSize(true);
            recycler.setItemViewCacheSize(20);
            lManager = new LinearLayoutManager(getApplicationContext());
            recycler.setLayoutManager(lManager);
            // Gets the keys, not the display title, both as its category label and as the path
            // parts passed on to the detail screen.
            historiaAdapter = new HistoriaAdapter(ListaNoticia,key_categoria,key_subcategoria);
            recycler.setAdapter(historiaAdapter);
        }
        // Both banners request an ad; the flag below only chooses which one is shown.
        mAdViewG = (AdView) findViewById(R.id.adview_g);
        AdRequest adRequestG = new AdRequest.Builder()
                .build();
        mAdViewG.loadAd(adRequestG);
        mAdViewE = (AdView) findViewById(R.id.adview_e);
        AdRequest adRequestE = new AdRequest.Builder()
                .build();
        mAdViewE.loadAd(adRequestE);
        // True shows banner G and hides E; false does the reverse.
        Boolean banderaAdMob = ((MiAplicacion)this.getApplication()).getBanderaAdmob();
        if (banderaAdMob){
            mAdViewG.setVisibility(View.VISIBLE);
            mAdViewE.setVisibility(View.GONE);
            Log.e("AdMob", "AdMob Categorias: Cuenta Uno");
        }else {
            mAdViewE.setVisibility(View.VISIBLE);
            mAdViewG.setVisibility(View.GONE);
            Log.e("AdMob", "AdMob Categorias: Cuenta Dos");
        }
    }

    @Override
    protected void onDestroy() {
        // Both banners were loaded, so both are released with the screen.
        mAdViewG.destroy();
        mAdViewE.destroy();
        super.onDestroy();
    }

}
