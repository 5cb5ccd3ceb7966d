/*
 * Supplies one thumbnail view per level of a single pack, with the count taken from
 * LanguageManager for the language and cross. getView picks each image by a name built from cross,
 * pack and position, and ticks it when the shared solved array marks it done. It also whitens the
 * image when the level lies past current and is unsolved.
 */
package com.lanbevel.logo.quiz.cross.word;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class GridOnAdapter extends BaseAdapter {
    private Context context;
    private int cross;
    private int pack;
    private int current;
    public  String language;
    /**
     * Progress for all levels in one flat array, indexed like FrenchLevel; read here, never
     * written.
     */
    private boolean[] solved;

    public GridOnAdapter(Context context, int cross, int pack,String language,boolean[] solved,int current) {
        this.context = context;
        this.pack = pack;
        this.language=language;
        this.cross = cross;
        this.solved= solved;
        this.current=current;
        Log.d("lang",language);

    }

    @Override
    public int getCount() {
        return new LanguageManager(language).getPackLength(cross);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View gridView;
        if(convertView==null){
            final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gridView = layoutInflater.inflate(R.layout.item_img, null);
        }

        else{
            gridView=convertView;
        }
        // A new or recycled view gets the image and state of this position's level.
        MarkableImageView im = (MarkableImageView) gridView.findViewById(R.id.pic);

        StringBuilder mDrawableName = new StringBuilder();
        // Position is zero-based but the name uses one-based levels: cross 2, pack 1, position 2
        // looks up mipmap "cross_2_pack_1_level_3".
        mDrawableName.append("cross_");
        mDrawableName.append(cross);
        mDrawableName.append("_pack_");
        mDrawableName.append(pack);
        mDrawableName.append("_level_");
        mDrawableName.append(position + 1);

        im.setImageResource(context.getResources().
                getIdentifier(mDrawableName.toString(), "mipmap",
                        context.getPackageName()));
        int index;
        // The same offsets as FrenchLevel: cross 2, pack 2, position 0 reads solved[14].
        if(cross<=1)
            index=(pack-1)*4;

        else
            index=(cross-2)*12+8+(pack-1)*6;

        index+=position;

        if(solved[index])
            im.setChecked(true);

        else
        im.setChecked(false);

        // With current 2, position 3 gets a white filter at alpha 170 unless solved. Other cases
        // clear the filter, which a recycled view may still carry.
        if(position>(current)&&!solved[index])
        im.setColorFilter(Color.argb(170,255,255,255));

        else
            im.clearColorFilter();
        return gridView;
    }
}
