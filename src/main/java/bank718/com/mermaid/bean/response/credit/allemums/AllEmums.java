/*
 * Holds lookup tables for loan form choices. Each named TypeBean has a name, a label and a list of
 * entries, and each entry pairs a name with a label.
 */
package bank718.com.mermaid.bean.response.credit.allemums;

import bank718.com.mermaid.bean.response.NNFEDataBase;

import java.util.List;

public class AllEmums extends NNFEDataBase {
    public AllEnumsBean allEnums;

    public static class AllEnumsBean {
        public TypeBean loanProcess;
        public TypeBean loanStatus;
        public TypeBean houseCondition;
        public TypeBean contactMaritalStatus;
        public TypeBean postType;
        public TypeBean gender;
        public TypeBean relationShip;
        public TypeBean loanPurpose;
        public TypeBean socialIdentity;
        public TypeBean empPost;
        public TypeBean empStructure;
        public TypeBean empType;
        public TypeBean limitCategory;
        public TypeBean commandType;

        public static class TypeBean {
            public String name;
            public String label;
            public List<TypeXmlListBean> typeXmlList;

            public static class TypeXmlListBean {
                public String name;
                public String label;
                /**
                 * Typed Object, so a deeper level, or null, is kept in whatever form it arrives.
                 */
                public Object typeXmlList;
            }
        }
    }
}
