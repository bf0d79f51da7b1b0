package app.screen;

// Marker interface.
public interface PlaceholderInterface { }
