// Stand-in for the game's resource manager, not its code: it reads assets/<namespace>/ from the classpath.
package net.minecraft;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class ResourceManager {
	/** assets/<namespace>/<path> of every namespace on the classpath. */
	public List<URL> find(String path) throws IOException {
		List<URL> found = new ArrayList<>();
		// Files come in class loader order here; the game orders them by resource pack priority,
		// which decides which language entry wins.
		for (URL root : Collections.list(ResourceManager.class.getClassLoader().getResources("assets"))) {
			URLConnection connection = root.openConnection();
			if (connection instanceof JarURLConnection jar) {
				JarFile file = jar.getJarFile();
				for (String name : Collections.list(file.entries()).stream().map(e -> e.getName()).toList()) {
					if (name.matches("assets/[^/]+/" + path.replace(".", "\\."))) {
						found.add(new URL("jar:" + jar.getJarFileURL() + "!/" + name));
					}
				}
			} else {
				try (Stream<Path> namespaces = Files.list(Path.of(URI.create(root.toString())))) {
					for (Path candidate : namespaces.map(ns -> ns.resolve(path)).toList()) {
						if (Files.isRegularFile(candidate)) {
							found.add(candidate.toUri().toURL());
						}
					}
				}
			}
		}
		return found;
	}
}
