// Stand-in for Mojito's MojitoBuilder (net.mikaelzero.mojito): collects what the viewer shows.
package net.mikaelzero.mojito;

public class MojitoBuilder {
    String imageUrl;

    public MojitoBuilder urls(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }
}
