/*
 * Fluent builder interface whose setters return a builder for chaining and may throw IOException.
 */
package descriptors;

import java.io.IOException;

public interface DescriptorBuilder {
    DescriptorBuilder setBoolean(boolean value) throws IOException;

    DescriptorBuilder setString(String value) throws IOException;
}
