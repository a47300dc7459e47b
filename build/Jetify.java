import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Rewrites the old support-library names in a classes.jar to their AndroidX names, as Android's
 * jetifier does. build/aar.sh runs it on the AARs that are built against the support library
 * (SmartRefreshLayout 2.0.5, Bugly), so that they work beside AndroidX. Classes of Java 7 or later
 * that branch but carry no stack map frames (Bugly's; Android's tools don't need them) are marked
 * Java 6, so that the desktop JVM verifies them by inference, as it does Java 6 classes.
 * Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java classes.jar
 */
public class Jetify {
    /** old name or package prefix, new name; the first that matches wins. */
    private static final String[][] NAMES = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/app/NotificationCompat", "androidx/core/app/NotificationCompat"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v4/content/FileProvider", "androidx/core/content/FileProvider"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    static String rename(String name) {
        for (String[] pair : NAMES) {
            String old = pair[0];
            boolean match = old.endsWith("/") ? name.startsWith(old)
                    : name.equals(old) || name.startsWith(old + "$");
            if (match) {
                return pair[1] + name.substring(old.length());
            }
        }
        return name;
    }

    /** Whether a method of the class branches (so Java 7 wants stack map frames) while it has none. */
    static boolean needsFramesButHasNone(byte[] bytes) {
        boolean[] seen = new boolean[2]; // [0] a branch or handler, [1] a frame
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature,
                                             String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9) {
                    @Override
                    public void visitJumpInsn(int opcode, Label label) {
                        seen[0] = true;
                    }

                    @Override
                    public void visitTableSwitchInsn(int min, int max, Label dflt, Label... labels) {
                        seen[0] = true;
                    }

                    @Override
                    public void visitLookupSwitchInsn(Label dflt, int[] keys, Label[] labels) {
                        seen[0] = true;
                    }

                    @Override
                    public void visitTryCatchBlock(Label start, Label end, Label handler, String type) {
                        seen[0] = true;
                    }

                    @Override
                    public void visitFrame(int type, int numLocal, Object[] local, int numStack, Object[] stack) {
                        seen[1] = true;
                    }
                };
            }
        }, 0);
        return seen[0] && !seen[1];
    }

    public static void main(String[] args) throws IOException {
        Path jar = Paths.get(args[0]);
        Path out = Paths.get(args[0] + ".jetified");
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return rename(internalName);
            }
        };
        try (InputStream in = Files.newInputStream(jar); ZipInputStream zin = new ZipInputStream(in);
             OutputStream os = Files.newOutputStream(out); ZipOutputStream zout = new ZipOutputStream(os)) {
            for (ZipEntry entry; (entry = zin.getNextEntry()) != null; ) {
                byte[] bytes = zin.readAllBytes();
                if (entry.getName().endsWith(".class")) {
                    boolean frameless = needsFramesButHasNone(bytes);
                    ClassWriter writer = new ClassWriter(0);
                    ClassVisitor visitor = new ClassRemapper(writer, remapper);
                    if (frameless) {
                        visitor = new ClassVisitor(Opcodes.ASM9, visitor) {
                            @Override
                            public void visit(int version, int access, String name, String signature,
                                              String superName, String[] interfaces) {
                                super.visit(Math.min(version, Opcodes.V1_6), access, name, signature, superName, interfaces);
                            }
                        };
                    }
                    new ClassReader(bytes).accept(visitor, 0);
                    bytes = writer.toByteArray();
                }
                zout.putNextEntry(new ZipEntry(entry.getName()));
                zout.write(bytes);
                zout.closeEntry();
            }
        }
        Files.move(out, jar, StandardCopyOption.REPLACE_EXISTING);
    }
}
