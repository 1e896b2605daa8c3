// Stand-in for the host's SCDL metamodel: one dynamic EPackage built from the table below.
package net.astah.scdl;

import net.astah.dd.dc.Bounds;
import net.astah.golf.geom2D.Point;
import net.astah.scdl.notation.SCDLDiagram;
import net.astah.scdl.notation.SCDLEdge;
import net.astah.scdl.notation.SCDLIdLabel;
import net.astah.scdl.notation.SCDLKeywordLabel;
import net.astah.scdl.notation.SCDLLabel;
import net.astah.scdl.notation.SCDLShape;
import net.astah.scdl.notation.SCDLSystemBoundaryShape;
import net.astah.scdl.notation.SCDLWeightLabel;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public final class SCDLPackage {
    /**
     * One class a line: its name (* when abstract), :supertypes, then its features as
     * name=DataType, name>Class (reference) or name>>Class (containment), + when many.
     */
    private static final String[] MODEL = {
        "DiagramElement*",
        "Shape*:DiagramElement bounds=Bounds visible=EBooleanObject",
        "Edge*:DiagramElement source>DiagramElement target>DiagramElement waypoints=Point+",
        "SCDLDiagramElement*:DiagramElement semanticElements>EObject+",
        "SCDLShape:SCDLDiagramElement,Shape childElements>>SCDLDiagramElement+",
        "SCDLLabel:SCDLShape text=EString labeledElements>SCDLElement+",
        "SCDLIdLabel:SCDLLabel",
        "SCDLKeywordLabel:SCDLLabel",
        "SCDLWeightLabel:SCDLLabel",
        "SCDLSystemBoundaryShape:SCDLShape",
        "SCDLEdge:SCDLDiagramElement,Edge ownedElements>>SCDLDiagramElement+",
        "SCDLDiagram:SCDLDiagramElement ownedElements>>SCDLDiagramElement+",
        "SCDLElement* name=EString text=EString",
        "SCDLModelElement*:SCDLElement",
        "Type*",
        "Functional:Type",
        "Safety:Type",
        "Performance:Type",
        "Requirement:SCDLModelElement type>>Type+ relatedElements>>EObject+",
        "Element:SCDLModelElement type>>Type+",
        "RequirementGroup:SCDLModelElement type>>Type+",
        "Interaction:SCDLModelElement",
        "Comment:SCDLElement body=EString",
        "Weight:SCDLElement",
        "WeightReference weight>Weight",
        "WeightAssignment weight>Weight requirements>Requirement+",
        "SafetyArchitecture:SCDLElement weights>>Weight+ weightAssignments>>WeightAssignment+"
            + " elements>>SCDLElement+ diagrams>>SCDLDiagram+",
    };

    private static final EPackage PACKAGE = build();

    public interface Literals {
        EClass TYPE = eClass("Type");
        EClass WEIGHT_REFERENCE = eClass("WeightReference");
        EClass WEIGHT_ASSIGNMENT = eClass("WeightAssignment");
        EStructuralFeature WEIGHT_REFERENCE__WEIGHT = feature("WeightReference", "weight");
        EStructuralFeature WEIGHT_ASSIGNMENT__WEIGHT = feature("WeightAssignment", "weight");
        EStructuralFeature WEIGHT_ASSIGNMENT__REQUIREMENTS = feature("WeightAssignment", "requirements");
        EStructuralFeature SAFETY_ARCHITECTURE__WEIGHT_ASSIGNMENTS = feature("SafetyArchitecture", "weightAssignments");
        EStructuralFeature REQUIREMENT__TYPE = feature("Requirement", "type");
        EStructuralFeature ELEMENT__TYPE = feature("Element", "type");
        EStructuralFeature REQUIREMENT_GROUP__TYPE = feature("RequirementGroup", "type");
        EStructuralFeature COMMENT__BODY = feature("Comment", "body");
        EStructuralFeature SCDL_ELEMENT__NAME = feature("SCDLElement", "name");
        EStructuralFeature SCDL_ELEMENT__TEXT = feature("SCDLElement", "text");
        EStructuralFeature SHAPE__BOUNDS = feature("Shape", "bounds");
        EStructuralFeature EDGE__SOURCE = feature("Edge", "source");
        EStructuralFeature EDGE__TARGET = feature("Edge", "target");
    }

    private SCDLPackage() {
    }

    public static EClass eClass(String name) {
        return (EClass) PACKAGE.getEClassifier(name);
    }

    private static EStructuralFeature feature(String eClass, String name) {
        return eClass(eClass).getEStructuralFeature(name);
    }

    /** Reads a feature of the object by its name. */
    @SuppressWarnings("unchecked")
    public static <T> T get(EObject object, String feature) {
        return (T) object.eGet(object.eClass().getEStructuralFeature(feature));
    }

    private static EPackage build() {
        EcoreFactory factory = EcoreFactory.eINSTANCE;
        EPackage pkg = factory.createEPackage();
        // The package gets only a name, with no nsURI or nsPrefix, and is never put in the
        // EPackage registry, so nothing can find it by URI, unlike a generated EMF package, which
        // registers itself under its nsURI.
        pkg.setName("scdl");
        pkg.setEFactoryInstance(new Factory());
        for (Class<?> type : new Class<?>[] {Bounds.class, Point.class}) {
            EDataType dataType = factory.createEDataType();
            dataType.setName(type.getSimpleName());
            dataType.setInstanceClass(type);
            pkg.getEClassifiers().add(dataType);
        }
        for (String line : MODEL) {
            String name = line.split("[ :]")[0];
            EClass eClass = factory.createEClass();
            eClass.setName(name.replace("*", ""));
            eClass.setAbstract(name.endsWith("*"));
            pkg.getEClassifiers().add(eClass);
        }
        for (String line : MODEL) {
            String[] parts = line.split(" ");
            String[] head = parts[0].replace("*", "").split(":");
            EClass eClass = (EClass) pkg.getEClassifier(head[0]);
            for (int i = 1; i < head.length; i++) {
                for (String superType : head[i].split(",")) {
                    eClass.getESuperTypes().add((EClass) pkg.getEClassifier(superType));
                }
            }
            for (int i = 1; i < parts.length; i++) {
                String[] def = parts[i].split("[=>+]+");
                EClassifier type = pkg.getEClassifier(def[1]);
                EStructuralFeature feature = parts[i].contains("=")
                    ? factory.createEAttribute() : factory.createEReference();
                if (feature instanceof EReference) {
                    ((EReference) feature).setContainment(parts[i].contains(">>"));
                }
                feature.setName(def[0]);
                feature.setEType(type != null ? type : EcorePackage.eINSTANCE.getEClassifier(def[1]));
                feature.setUpperBound(parts[i].endsWith("+") ? -1 : 1);
                eClass.getEStructuralFeatures().add(feature);
            }
        }
        return pkg;
    }

    /** Creates the implementation class named after the EClass, a plain dynamic object for the rest. */
    private static class Factory extends EFactoryImpl {
        @Override
        protected EObject basicCreate(EClass eClass) {
            try {
                DynamicEObjectImpl object = (DynamicEObjectImpl) Class
                    .forName(SCDLPackage.class.getName() + "$" + eClass.getName() + "Impl")
                    .getDeclaredConstructor().newInstance();
                object.eSetClass(eClass);
                return object;
            } catch (ReflectiveOperationException e) {
                // Concrete classes with no Impl below, such as Functional, Safety, Performance and
                // WeightReference, come out as plain dynamic objects that implement no host
                // interface, unlike a generated EMF factory, which returns a typed implementation
                // for each concrete class.
                return super.basicCreate(eClass);
            }
        }
    }

    static class SCDLShapeImpl extends DynamicEObjectImpl implements SCDLShape {}
    static class SCDLLabelImpl extends DynamicEObjectImpl implements SCDLLabel {}
    static class SCDLIdLabelImpl extends DynamicEObjectImpl implements SCDLIdLabel {}
    static class SCDLKeywordLabelImpl extends DynamicEObjectImpl implements SCDLKeywordLabel {}
    static class SCDLWeightLabelImpl extends DynamicEObjectImpl implements SCDLWeightLabel {}
    static class SCDLSystemBoundaryShapeImpl extends DynamicEObjectImpl implements SCDLSystemBoundaryShape {}
    static class SCDLEdgeImpl extends DynamicEObjectImpl implements SCDLEdge {}
    static class SCDLDiagramImpl extends DynamicEObjectImpl implements SCDLDiagram {}
    static class RequirementImpl extends DynamicEObjectImpl implements Requirement {}
    static class ElementImpl extends DynamicEObjectImpl implements Element {}
    static class RequirementGroupImpl extends DynamicEObjectImpl implements RequirementGroup {}
    static class InteractionImpl extends DynamicEObjectImpl implements Interaction {}
    static class CommentImpl extends DynamicEObjectImpl implements Comment {}
    static class WeightImpl extends DynamicEObjectImpl implements Weight {}
    static class WeightAssignmentImpl extends DynamicEObjectImpl implements WeightAssignment {}
    static class SafetyArchitectureImpl extends DynamicEObjectImpl implements SafetyArchitecture {}
}
