// Stand-in for the host's type support: the concrete EClasses under Type.
package net.astah.scdl;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;

public class TypeSupport {
    public static List<EClass> getAvailableTypes(SCDLModelElement element) {
        return SCDLPackage.Literals.TYPE.getEPackage().getEClassifiers().stream()
            .filter(c -> c instanceof EClass && ((EClass) c).getESuperTypes().contains(SCDLPackage.Literals.TYPE))
            .map(EClass.class::cast).collect(Collectors.toList());
    }

    public static String getTypeLabel(EClass eClass, SCDLModelElement element) {
        return eClass.getName();
    }
}
