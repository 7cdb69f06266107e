/*
 * Holds one grid entry: an image resource id and, optionally, a text string.
 */
package com.solrodor.god.photo.effects.editor.pstr;

public class Data {
    public int imageId;
   public String txt;

   Data(int i, String txt) {
       this.imageId = i;
       this.txt = txt;
   }

   Data(int i) {
       this.imageId = i;
   }

    public String getTxt() {
        return txt;
    }

}
