package com.midalia.android;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bank=0x7f020000;
        public static final int calculator=0x7f020001;
        public static final int calculator_icon=0x7f020002;
        public static final int charts=0x7f020003;
        public static final int connections=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int ic_tab_artists_grey=0x7f020006;
        public static final int ic_tab_artists_white=0x7f020007;
        public static final int ic_tab_calculator=0x7f020008;
        public static final int ic_tab_disclaimer=0x7f020009;
        public static final int ic_tab_formulas=0x7f02000a;
        public static final int ic_tab_instructions=0x7f02000b;
        public static final int lightbulb=0x7f02000c;
        public static final int pill=0x7f02000d;
        public static final int scales=0x7f02000e;
    }
    public static final class id {
        public static final int agent1Concentration=0x7f050000;
        public static final int agent1CostPerMACHr=0x7f05000c;
        public static final int agent1CostPerML=0x7f050008;
        public static final int agent1CostPerMin=0x7f05000e;
        public static final int agent1CostPerPhase=0x7f05000a;
        public static final int agent1FGF=0x7f050002;
        public static final int agent1MACHrExposure=0x7f050010;
        public static final int agent1MW2412D=0x7f050006;
        public static final int agent1Time=0x7f050004;
        public static final int agent2Concentration=0x7f050001;
        public static final int agent2CostPerMACHr=0x7f05000d;
        public static final int agent2CostPerML=0x7f050009;
        public static final int agent2CostPerMin=0x7f05000f;
        public static final int agent2CostPerPhase=0x7f05000b;
        public static final int agent2FGF=0x7f050003;
        public static final int agent2MACHrExposure=0x7f050011;
        public static final int agent2MW2412D=0x7f050007;
        public static final int agent2Time=0x7f050005;
        public static final int btnAgentDetailsReturn=0x7f050012;
        public static final int btnChartsReturn=0x7f050018;
        public static final int btnCostOfAgentsReturn=0x7f05001c;
        public static final int btnDisclaimerAgree=0x7f05001d;
        public static final int btnRegister=0x7f050028;
        public static final int chart=0x7f050017;
        public static final int costOfAgentsTextBox1=0x7f050019;
        public static final int costOfAgentsTextBox2=0x7f05001a;
        public static final int costOfAgentsTextBox3=0x7f05001b;
        public static final int hscrollView=0x7f050016;
        public static final int navigationRow_01=0x7f050013;
        public static final int navigationRow_02=0x7f050014;
        public static final int navigationRow_03=0x7f050015;
        public static final int registrationEmailLabel=0x7f050022;
        public static final int registrationEmailTextBox=0x7f050023;
        public static final int registrationInstitutionLabel=0x7f050024;
        public static final int registrationInstitutionTextBox=0x7f050025;
        public static final int registrationLastNameLabel=0x7f050020;
        public static final int registrationLastNameTextBox=0x7f050021;
        public static final int registrationNameLabel=0x7f05001e;
        public static final int registrationNameTextBox=0x7f05001f;
        public static final int registrationTitleLabel=0x7f050026;
        public static final int registrationTitleTextBox=0x7f050027;
    }
    public static final class layout {
        public static final int agentdetails=0x7f030000;
        public static final int calculator=0x7f030001;
        public static final int charts=0x7f030002;
        public static final int costofagents=0x7f030003;
        public static final int disclaimer=0x7f030004;
        public static final int disclaimermodal=0x7f030005;
        public static final int formulas=0x7f030006;
        public static final int instructions=0x7f030007;
        public static final int main=0x7f030008;
        public static final int registration=0x7f030009;
    }
    public static final class string {
        public static final int agent1Description=0x7f040021;
        public static final int agent2Description=0x7f040022;
        public static final int agentDetails_Title01=0x7f040023;
        public static final int agentDetails_Title02=0x7f040025;
        public static final int agentDetails_Title03=0x7f040026;
        public static final int agentDetails_Title04=0x7f040027;
        public static final int agentDetails_Title05=0x7f040028;
        public static final int agentDetails_Title06=0x7f040029;
        public static final int agentDetails_Title07=0x7f04002a;
        public static final int agentDetails_Title08=0x7f04002b;
        public static final int agentDetails_Title09=0x7f040024;
        public static final int app_name=0x7f040001;
        public static final int calculator_title=0x7f040007;
        public static final int costOfAgents_Title01=0x7f04001e;
        public static final int costOfAgents_Title02=0x7f04001f;
        public static final int costOfAgents_Title03=0x7f040020;
        public static final int disclaimer_01=0x7f040006;
        public static final int disclaimer_02=0x7f040012;
        public static final int disclaimer_03=0x7f040013;
        public static final int disclaimer_04=0x7f040014;
        public static final int disclaimer_05=0x7f040015;
        public static final int disclaimer_06=0x7f040016;
        public static final int disclaimer_07=0x7f040017;
        public static final int disclaimer_08=0x7f040018;
        public static final int disclaimer_09=0x7f040019;
        public static final int disclaimer_10=0x7f04001a;
        public static final int disclaimer_modal=0x7f040002;
        public static final int formulas_title=0x7f040005;
        public static final int hello=0x7f040000;
        public static final int instructions_01=0x7f040008;
        public static final int instructions_02=0x7f040009;
        public static final int instructions_03=0x7f04000a;
        public static final int instructions_04=0x7f04000b;
        public static final int instructions_05=0x7f04000c;
        public static final int instructions_06=0x7f04000d;
        public static final int instructions_07=0x7f04000e;
        public static final int instructions_08=0x7f04000f;
        public static final int instructions_09=0x7f040010;
        public static final int instructions_10=0x7f040011;
        public static final int instructions_title=0x7f040004;
        public static final int navigation_01=0x7f04001b;
        public static final int navigation_02=0x7f04001c;
        public static final int navigation_03=0x7f04001d;
        public static final int registration_title=0x7f040003;
    }
}
