/*
 * Pairs a name with an int image, which Home_adapter passes to setImageResource as a drawable
 * resource id.
 */
package com.dalnorio.delhiford.adapter_Model;

public class Home_model {
    int image;


    public void setImage(int image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    String name;

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

}
