/*
 * Holds one review's reviewer name, rating, text and link, set either all at once through the
 * four-argument constructor or one by one through the setters.
 */
package com.dalnorio.delhiford.adapter_Model;

// holds the info of a single review
public class Dealer_reviewModel_class {

    String name;
    String review1;
    String link1;

    /**
     * Leaves every field at its default: null strings and a rating of 0.0.
     */
    public Dealer_reviewModel_class() {
    }

    public Dealer_reviewModel_class(String name, float rating1, String review1, String link) {
        this.name = name;
        this.review1 = review1;
        this.link1 = link;
        this.rating1 = rating1;
    }

    public String getLink1() {
        return link1;
    }

    public String getName() {
        return name;
    }

    public float getRating1() {
        return rating1;
    }

    public String getReview1() {
        return review1;
    }

    public void setLink1(String link1) {
        this.link1 = link1;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRating1(float rating1) {
        this.rating1 = rating1;
    }

    public void setReview1(String review1) {
        this.review1 = review1;
    }

    float rating1;

    @Override
    public String toString() {
        // For example, name A, rating 4, review Good and no link produce
        // Dealer_reviewModel_class{name='A', review1='Good', link1='null', rating1=4.0}.
        return "Dealer_reviewModel_class{" +
                "name='" + name + '\'' +
                ", review1='" + review1 + '\'' +
                ", link1='" + link1 + '\'' +
                ", rating1=" + rating1 +
                '}';
    }
}
